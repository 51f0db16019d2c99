/*
 * Tests the pie chart program through its running window. A one-time setup starts it as main does,
 * then finds the view among the open frames and the controller as the Open button's first
 * listener; both are kept in static fields that every test shares. The tests call the controller's
 * open and actionPerformed directly, then check the model, the label used as the status line, and
 * the pixels the canvas paints into an image. The model and window persist between tests, so each
 * test that checks chart content opens its own file first.
 */
import static org.junit.Assert.*;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.BeforeClass;
import org.junit.Test;

public class PieChartTest {

    private static PieChartView view;
    private static PieChartCtrl controller;

    // start the program as main does and take hold of its window and controller
    @BeforeClass
    public static void start() {
        PieChartCtrl.main(new String[0]);
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof PieChartView) {
                view = (PieChartView) frame;
            }
        }
        // This cast holds because main registers the controller as the Open button's listener.
        controller = (PieChartCtrl) view.openButton.getActionListeners()[0];
    }

    private static String statusLine() {
        // The status line is the Label at index 2 among the view's components.
        return ((Label) view.getComponent(2)).getText();
    }

    @Test
    public void parserRules() throws Exception {
        xmlChartParser chart = new xmlChartParser("example.xml");
        ChartItem[] items = chart.getChartItems();
        assertEquals("Fruit sold", chart.getTitle());
        assertEquals(3, items.length);
        assertEquals("Apples", items[0].getLabel());
        assertEquals("Pears", items[1].getLabel());
        assertEquals(10.0, items[1].getValue(), 0.0);
        assertArrayEquals(new int[] {0, 160, 0}, items[1].getRgb());
        // a chart with no chart_item
        File empty = File.createTempFile("empty", ".xml");
        Files.writeString(empty.toPath(), "<simple_chart title=\"none\"/>");
        assertEquals(0, new xmlChartParser(empty.getPath()).getChartItems().length);
        // A directory, like a missing file, is expected to report that it cannot be opened.
        assertFalse(new xmlChartParser("src").canOpen());
        assertFalse(new xmlChartParser("missing.xml").canOpen());
    }

    @Test
    public void openShowsTheChart() {
        controller.open("example.xml");
        assertEquals("Fruit sold", statusLine());
        assertEquals("Plums", controller.model.getChartItems()[2].getLabel());
    }

    @Test
    public void badFilesGiveAMessage() throws Exception {
        // A directory takes the canOpen-false branch of open, and a non-XML file takes the
        // IOException branch.
        controller.open("src");
        assertEquals("Can't open src", statusLine());
        // pom.xml is XML, README.md is not
        controller.open("README.md");
        assertEquals("Can't read README.md", statusLine());
        // and is closed again
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(fd.getCanonicalPath().endsWith("README.md"));
        }
    }

    // a Quit that falls through to the Open dialog would block, so it is timed out
    @Test(timeout = 10000)
    public void quitEndsTheProgram() {
        // Turning the exit permission check into an exception lets System.exit be detected without
        // stopping the JVM.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {
                if (p.getName().startsWith("exitVM")) {
                    throw new SecurityException("exit");
                }
            }
        });
        try {
            controller.actionPerformed(new ActionEvent(view.quitButton, 0, "Quit"));
            fail("Quit did not end the program");
        } catch (SecurityException e) {
            // System.exit was called
        } finally {
            // Removing the manager in finally keeps later tests free to exit.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void canvasDrawsEachSliceByItsShare() {
        controller.open("example.xml");
        BufferedImage image = new BufferedImage(190, 190, BufferedImage.TYPE_INT_RGB);
        ((Canvas) view.getComponent(1)).paint(image.getGraphics());
        // Apples 30 of 60 is the top half, Pears 10 from 180 to 240 degrees, Plums the rest
        assertEquals(new Color(255, 0, 0).getRGB(), image.getRGB(95, 35));
        // With the pie filling the 190-pixel image and centred at (95, 95), (43, 125) lies near
        // 210 degrees and (125, 147) near 300, counterclockwise from three o'clock.
        assertEquals(new Color(0, 160, 0).getRGB(), image.getRGB(43, 125));
        assertEquals(new Color(0, 0, 255).getRGB(), image.getRGB(125, 147));
    }
}
