// Stand-in for the host application's class: asks the user through the DialogDisplayer.
package star.base.neo;

import java.awt.Component;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

public class NeoGui {
    public static boolean showYesNoDialog(String title, String message, Component parent) {
        NotifyDescriptor question = new NotifyDescriptor.Confirmation(message, title, NotifyDescriptor.YES_NO_OPTION);
        return NotifyDescriptor.YES_OPTION.equals(DialogDisplayer.getDefault().notify(question));
    }
}
