// Stand-in for the host application's class: renames the selected node's object.
package star.coremodule.actions;

import org.openide.actions.RenameAction;

public class RenameObjectAction extends RenameAction {
}
