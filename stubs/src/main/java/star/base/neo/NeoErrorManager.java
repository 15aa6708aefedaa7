// Stand-in for the host application's class: shows an error through the DialogDisplayer.
package star.base.neo;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

public class NeoErrorManager {
    private static final NeoErrorManager SINGLETON = new NeoErrorManager();

    public static NeoErrorManager getSingleton() {
        return SINGLETON;
    }

    public void notify(Throwable e) {
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message(message, NotifyDescriptor.ERROR_MESSAGE));
    }
}
