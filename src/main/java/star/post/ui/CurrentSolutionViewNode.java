/*
 * Shows a CurrentSolutionView as a named tree node that cannot be renamed or deleted and offers
 * only the simulation customize action. Copying puts the view object on the clipboard under its
 * own data flavor, alongside whatever the superclass copy provides. That flavor is registered with
 * the render-window flavor registry when the class loads, before any node is built.
 */
package star.post.ui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.beans.IntrospectionException;
import java.io.IOException;

import org.openide.util.actions.SystemAction;
import org.openide.util.datatransfer.ExTransferable;

import star.base.neo.ui.DataFlavorRegistry;
import star.base.neo.ui.NamedObjectNode;
import star.coremodule.actions.SimulationCustomizeAction;
import star.post.CurrentSolutionView;

public class CurrentSolutionViewNode extends NamedObjectNode
{
  private CurrentSolutionView _currentSolutionView;

  public CurrentSolutionViewNode(CurrentSolutionView csv)
    throws IntrospectionException
  {
    super(csv, csv);

    _currentSolutionView = csv;
  }

  public CurrentSolutionView getCurrentSolutionView()
  {
    return _currentSolutionView;
  }

  public static final DataFlavor CURRENT_SOLUTION_VIEW_FLAVOR =
    new DataFlavor(CurrentSolutionView.class, "CurrentSolutionView");

  static {
    DataFlavorRegistry.registerRenderWindowDataFlavor(
      CURRENT_SOLUTION_VIEW_FLAVOR);
  }

  public Transferable clipboardCopy() throws IOException
  {
    // Wrapping the superclass result keeps its flavors available, and the view flavor is added on
    // top of them.
    Transferable deflt = super.clipboardCopy();
    ExTransferable et = ExTransferable.create(deflt);

    et.put(new ExTransferable.Single(CURRENT_SOLUTION_VIEW_FLAVOR) {
      protected Object getData() {
          // This runs only when a paste target asks for this flavor, and it returns the same view
          // object this node holds.
          return getCurrentSolutionView();
      }
    });

    return et;
  }

  public boolean canRename()
  {
    return false;
  }

  public boolean canDestroy()
  {
    return false;
  }

  protected SystemAction[] createActions()
  {
    return new SystemAction[] { SystemAction.get(SimulationCustomizeAction.class)};
  }
}
