/*
 * one slice of the pie chart, as read from a chart_item element
 */
public class ChartItem {

    private String label;
    private double value;
    // red, green and blue, each 0 to 255
    private int[] rgb;

    public ChartItem(String label, double value, int[] rgb) {
        this.label = label;
        this.value = value;
        this.rgb = rgb;
    }

    public String getLabel() {
        return label;
    }

    public double getValue() {
        return value;
    }

    public int[] getRgb() {
        return rgb;
    }
}
