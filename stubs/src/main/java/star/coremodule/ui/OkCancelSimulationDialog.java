// Stand-in for the host application's class: a modal OK/Cancel dialog around a simulation panel.
package star.coremodule.ui;

import javax.swing.JButton;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;

import star.coremodule.SimulationProcessObject;
import star.locale.annotation.StarDialog;

public abstract class OkCancelSimulationDialog {
    protected abstract SimulationPanel createPanel();

    protected abstract void onOk();

    /** Shows the dialog, titled by @StarDialog; OK stays disabled until the panel enables it. */
    public void showDialog(SimulationProcessObject spo) {
        SimulationPanel panel = createPanel();
        panel.update(spo);
        JButton ok = new JButton("OK");
        ok.setEnabled(false);
        panel.setApplyListener(ok::setEnabled);
        DialogDescriptor dialog = new DialogDescriptor(panel, getClass().getAnnotation(StarDialog.class).title(), true,
                new Object[] {ok, DialogDescriptor.CANCEL_OPTION}, ok, DialogDescriptor.DEFAULT_ALIGN, null, null);
        if (ok.equals(DialogDisplayer.getDefault().notify(dialog))) {
            onOk();
        }
    }
}
