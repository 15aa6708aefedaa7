// Stand-in for the host application's class: an action that asks for a file, then acts on it.
package star.coremodule.actions;

import java.io.File;

import javax.swing.JFileChooser;

import star.base.neo.NeoFileChooser;
import star.coremodule.ui.StarFileChooser;

public abstract class FileChooserAction extends ActiveSimulationAction {
    protected abstract NeoFileChooser createFileChooser();

    protected abstract void fileSelected(File selected);

    protected abstract void filesSelected(File[] selected);

    @Override
    public void performAction() {
        NeoFileChooser chooser = createFileChooser();
        if (((StarFileChooser) chooser).showChooser() == JFileChooser.APPROVE_OPTION) {
            if (chooser.isMultiSelectionEnabled()) {
                filesSelected(chooser.getSelectedFiles());
            } else {
                fileSelected(chooser.getSelectedFile());
            }
        }
    }
}
