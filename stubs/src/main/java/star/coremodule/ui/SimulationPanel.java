// Stand-in for the host application's class: the panel of a simulation dialog.
package star.coremodule.ui;

import java.util.function.Consumer;

import javax.swing.JPanel;

import star.coremodule.SimulationProcessObject;

public class SimulationPanel extends JPanel {
    private Consumer<Boolean> _applyListener = enabled -> { };

    /** Hands the panel the simulation it works on. */
    public void update(SimulationProcessObject spo) {
    }

    protected void enableApply(boolean enabled) {
        _applyListener.accept(enabled);
    }

    void setApplyListener(Consumer<Boolean> listener) {
        _applyListener = listener;
    }
}
