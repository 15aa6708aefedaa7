// Stand-in for the host application's class: a file chooser for some file types of a simulation.
package star.coremodule.ui;

import java.io.File;

import javax.swing.filechooser.FileNameExtensionFilter;

import star.base.neo.NeoFileChooser;
import star.common.Simulation;

public abstract class StarFileChooser extends NeoFileChooser {
    public StarFileChooser(String[] extensions, String[] descriptions, File directory, Simulation simulation) {
        for (int i = 0; i < extensions.length; i++) {
            setFileFilter(new FileNameExtensionFilter(descriptions[i], extensions[i]));
        }
        if (directory != null) {
            setCurrentDirectory(directory);
        }
    }

    /** Shows the chooser over the active window; answers as JFileChooser does. */
    public abstract int showChooser();
}
