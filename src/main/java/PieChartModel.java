import java.util.Observable;

/*
 * the "Model" in the ModelViewController pattern: the chart items and the status message
 * each change is passed on to the observers, so the view shows it
 */
public class PieChartModel extends Observable {

    private String message = "";
    private ChartItem[] chartItems = new ChartItem[0];

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        setChanged();
        notifyObservers();
    }

    public ChartItem[] getChartItems() {
        return chartItems;
    }

    public void setChartItems(ChartItem[] chartItems) {
        this.chartItems = chartItems;
        setChanged();
        notifyObservers();
    }
}
