// Stand-in for the host application's class: runs work off or on the Swing event thread.
package star.vis;

import javax.swing.SwingUtilities;

public class EdtUtils {
    public static void runAsync(Runnable work) {
        new Thread(work, "EdtUtils.runAsync").start();
    }

    public static void invokeLater(Runnable work) {
        SwingUtilities.invokeLater(work);
    }
}
