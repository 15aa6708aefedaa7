// Stand-in for the host application's class: a plain simulation dialog panel.
package star.coremodule.ui;

public class SimpleSimulationPanel extends SimulationPanel {
}
