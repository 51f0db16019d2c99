import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import org.kxml.parser.ParseEvent;
import org.kxml.parser.XmlParser;

/*
 * this is the actual parser for our XML data
 * this implementation uses the "light-weight" kXML parser
 */
public class xmlChartParser {

    // pass in the name of the file
    private String fileName;

    private InputStream is;
    /**
     * This is static, so it is shared by every instance and replaced by each call to
     * getChartItems.
     */
    private static XmlParser parser;
    private String title;

    public xmlChartParser(String pFilename) {
        fileName = pFilename;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns true only for a readable regular file. A directory or a missing path gives false.
     */
    public boolean canOpen() throws IOException {
        File file = new File(fileName);

        if (file.canRead()) {
            if (file.isFile()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The file is reopened on each call. The loop ends only at the end-of-document event. Label,
     * value and rgb keep their last values from one chart_item to the next.
     */
    public ChartItem[] getChartItems() throws IOException {
        Vector pieChartItems = new Vector();
        ChartItem[] pieChartData = null;
        
        // objects to contain parsed data
        String label = null;
        StringTokenizer st = null;
        int[] rgb = null;
        double value = 0.0;
        is = new FileInputStream(fileName);
        parser = new XmlParser(new InputStreamReader(is));

        // the file is closed however the loop ends
        try {
            while (true) {
                // skip whitespace
                parser.skip();
                ParseEvent event = parser.read();

                // Check beginning chartItem element
                if ((event.getType() == ParseEvent.START_TAG) &&
                        event.getName().equals("simple_chart")) {
                    // Until this tag has been read, getTitle returns null.
                    title = event.getAttribute("title").getValue();
                } else if ((event.getType() == ParseEvent.START_TAG) &&
                        event.getName().equals("chart_item")) {

                } else if ((event.getType() == ParseEvent.START_TAG) &&
                        event.getName().equals("label")) {

                    // Read label name
                    label = parser.readText();
                } else if ((event.getType() == ParseEvent.START_TAG) &&
                        event.getName().equals("value")) {

                    // Read value
                    value = Double.parseDouble(parser.readText());
                } else if ((event.getType() == ParseEvent.START_TAG) &&
                        event.getName().equals("color")) {

                    // Read rgb color
                    st = new StringTokenizer(parser.readText(), ",");
                    // A color of "255,0,128" gives rgb {255, 0, 128}.
                    rgb = new int[3];
                    int rgbCounter = 0;
                    while (st.hasMoreElements()) {
                        // A token that is not an integer throws NumberFormatException out of
                        // getChartItems.
                        rgb[rgbCounter] = Integer.parseInt((String) st.nextElement());
                        rgbCounter++;
                    }
                    st = null;
                } else if ((event.getType() == ParseEvent.END_TAG) &&
                        event.getName().equals("chart_item")) {
                    ChartItem ci = new ChartItem(label, value, rgb);
                    pieChartItems.addElement(ci);
                    ci = null;
                } else if (event.getType() == ParseEvent.END_DOCUMENT) {
                    // copy the Vector to an array of ChartItem and return this,
                    // then null the reference to the Vector to allow GC to run
                    pieChartData = new ChartItem[pieChartItems.size()];
                    // A document with no chart_item gives a zero-length array, not null.
                    pieChartItems.copyInto(pieChartData);
                    // clean up
                    pieChartItems = null;
                    return pieChartData;
                }

            }
        } finally {
            is.close();
        }

    }
}
