import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

/*
 * the "Controller" in the ModelViewController pattern: it acts on the buttons of the view
 * and puts what it reads into the model
 */
public class PieChartCtrl implements ActionListener {

    PieChartModel model;
    PieChartView view;

    public PieChartCtrl(PieChartModel model) {
        this.model = model;
    }

    // build the model, the controller and the view, join them and show the window
    public static void main(String[] args) {
        PieChartCtrl controller = new PieChartCtrl(new PieChartModel());
        controller.view = new PieChartView(controller);
        controller.model.addObserver(controller.view);
        controller.view.setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == view.quitButton) {
            System.exit(0);
        }
        // ask for the chart file; Cancel leaves everything as it is
        FileDialog dialog = new FileDialog(view, "Open", FileDialog.LOAD);
        dialog.setVisible(true);
        if (dialog.getFile() != null) {
            open(dialog.getDirectory() + dialog.getFile());
        }
    }

    // read the chart file into the model: its items, and its title as the message
    public void open(String fileName) {
        xmlChartParser chart = new xmlChartParser(fileName);
        try {
            if (chart.canOpen()) {
                model.setChartItems(chart.getChartItems());
                model.setMessage(chart.getTitle());
            } else {
                model.setMessage("Can't open " + fileName);
            }
        } catch (IOException e) {
            model.setMessage("Can't read " + fileName);
        }
    }
}
