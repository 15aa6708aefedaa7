// Stand-in for the host application's class: the host's file chooser.
package star.base.neo;

import javax.swing.JFileChooser;

public class NeoFileChooser extends JFileChooser {
}
