import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/*
 * the canvas that draws the pie chart, with each item's label beside its colour below the pie
 */
public class PieChartCanvas extends Canvas {

    // the pie's size in pixels
    private int size;
    private ChartItem[] data;
    // nothing is drawn until this is set
    private boolean drawData;

    public void setSize(int size) {
        this.size = size;
    }

    public void setData(ChartItem[] data) {
        this.data = data;
    }

    public void setDrawData(boolean drawData) {
        this.drawData = drawData;
    }

    public void paint(Graphics g) {
        if (!drawData) {
            return;
        }
        double total = 0.0;
        for (int i = 0; i < data.length; i++) {
            total += data[i].getValue();
        }
        // each slice starts where the one before it ended, so the slices close the circle
        double sum = 0.0;
        for (int i = 0; i < data.length; i++) {
            int[] rgb = data[i].getRgb();
            g.setColor(new Color(rgb[0], rgb[1], rgb[2]));
            int start = (int) Math.round(360 * sum / total);
            sum += data[i].getValue();
            g.fillArc(0, 0, size, size, start, (int) Math.round(360 * sum / total) - start);
            // the legend: a square of the colour, then the label
            int y = size + 4 + 14 * i;
            g.fillRect(0, y, 10, 10);
            g.setColor(Color.black);
            g.drawString(data[i].getLabel(), 14, y + 10);
        }
    }
}
