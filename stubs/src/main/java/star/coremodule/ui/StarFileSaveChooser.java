// Stand-in for the host application's class: a save chooser; a name typed without the extension gets it.
package star.coremodule.ui;

import java.io.File;

import javax.swing.filechooser.FileNameExtensionFilter;

import star.common.Simulation;

public class StarFileSaveChooser extends StarFileChooser {
    public StarFileSaveChooser(String[] extensions, String[] descriptions, File directory, Simulation simulation) {
        super(extensions, descriptions, directory, simulation);
    }

    public int showChooser() {
        return showSaveDialog(SimulationView.getActive());
    }

    @Override
    public File getSelectedFile() {
        File file = super.getSelectedFile();
        if (file != null && getFileFilter() instanceof FileNameExtensionFilter && !getFileFilter().accept(file)) {
            file = new File(file.getPath() + "." + ((FileNameExtensionFilter) getFileFilter()).getExtensions()[0]);
        }
        return file;
    }
}
