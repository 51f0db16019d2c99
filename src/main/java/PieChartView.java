import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.util.Observable;
import java.util.Observer;

/*
 * The overall GUI class for our XML PieChart application
 * this is the so-called "View" in the ModelViewController pattern
 * This version is for the Compaq iPAQ Pocket PC
 */
public class PieChartView extends Frame implements Observer {

    // user interface buttons

    public Button openButton;
    public Button quitButton;

    // status line for messages
    private Label statusLine;

    // canvas for drawing the pie chart
    private PieChartCanvas pieChartCanvas;

    public PieChartView(PieChartCtrl controller) {
        // initial setup for the outer-most component (the main window)
        setLayout(new BorderLayout());

        // build the overall GUI
        // first the buttons along the right side of the container
        Panel buttonPanel = new Panel(new GridLayout(2, 1, 2, 320 - 90));

        // Open is added first, so it takes the top cell of the two-row grid and Quit takes the
        // bottom one.
        openButton = createAddButton("Open", controller, buttonPanel);

        quitButton = createAddButton("Quit", controller, buttonPanel);
        
        add(buttonPanel, BorderLayout.EAST);

        pieChartCanvas = new PieChartCanvas();
        pieChartCanvas.setSize(190);
        add(pieChartCanvas, BorderLayout.CENTER);

        // now the label at the bottom for the status line
        statusLine = new Label("written by Alex Sample");
        add(statusLine, BorderLayout.SOUTH);

        // initial state of the main window
        setTitle("XML PieChart Compaq iPAQ");
        // The 320 height matches the 320 - 90 = 230 pixel vertical gap in the button panel, which
        // pushes Quit toward the bottom. If the height changes, change that gap too.
        setSize(240, 320);
        setLocation(0, 0);
    }

    /**
     * This only passes the call on to Frame.
     */
    public void setVisible(boolean state) {
        super.setVisible(state);
    }

    // method that is called when our model is updated
    // ...this is how we know we need to do something
    public void update(Observable o, Object arg) {
        // first cast the observable object to get the updated state of our model
        PieChartModel model = (PieChartModel) o;

        // now we can update all our visual object, using the values in the model
        // update the status line
        statusLine.setText(model.getMessage());
        // Focus goes back to Open after each model change, so the next file can be opened at once.
        openButton.requestFocus();
        // set the items for the pie chart and trigger a re-paint of the canvas
        pieChartCanvas.setData(model.getChartItems());
        // The new items are set before the repaint, so the canvas paints the current model and not
        // the previous one.
        pieChartCanvas.setDrawData(true);
        pieChartCanvas.repaint();
    }

    // method to build a Button and add it to a Panel
    private Button createAddButton(String labelText, PieChartCtrl controller,
            Panel panel) {
        // build the button, then add the controller as an action listener and finally add
        // the button to the panel
        Button button = new Button(labelText);

        // Both buttons report to the same controller, so every action reaches it from one of these
        // two buttons.
        button.addActionListener(controller);
        panel.add(button);

        return button;
    }
}
