// Stand-in for the host application's class: an open chooser.
package star.coremodule.ui;

import java.io.File;

import star.common.Simulation;

public class StarFileOpenChooser extends StarFileChooser {
    public StarFileOpenChooser(String[] extensions, String[] descriptions, File directory, Simulation simulation) {
        super(extensions, descriptions, directory, simulation);
    }

    public int showChooser() {
        return showOpenDialog(SimulationView.getActive());
    }
}
