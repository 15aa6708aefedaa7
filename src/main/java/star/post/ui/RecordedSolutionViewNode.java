/*
 * Presents a RecordedSolutionView as a deletable solution view node. Its context menu offers
 * representation creation, editing, animation, animation output reset, delete and rename, grouped
 * by separators. Copying adds the view itself to the clipboard under a dedicated flavor, which is
 * registered with the render-window flavor registry when the class loads. Pasting other objects
 * onto the node is always refused.
 */
package star.post.ui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.beans.IntrospectionException;
import java.io.IOException;

import javax.swing.Action;

import org.openide.actions.DeleteAction;
import org.openide.util.actions.SystemAction;
import org.openide.util.datatransfer.ExTransferable;

import star.base.neo.ClientServerObject;
import star.base.neo.ui.DataFlavorRegistry;
import star.common.ui.SolutionViewNode;
import star.coremodule.actions.RenameObjectAction;
import star.coremodule.actions.SolutionViewAnimationMenuAction;
import star.post.RecordedSolutionView;
import star.post.actions.CreateSolutionRepresentationAction;
import star.post.actions.ResetAnimationOutputAction;

public class RecordedSolutionViewNode extends SolutionViewNode
{
    private RecordedSolutionView _recordedSolutionView;
    
    public RecordedSolutionViewNode(RecordedSolutionView rsv)
	throws IntrospectionException
    {
	super(rsv);
	
	_recordedSolutionView = rsv;
    }
    
    public RecordedSolutionView getRecordedSolutionView()
    {
	return _recordedSolutionView;
    }
    
    public static final DataFlavor RECORDED_SOLUTION_VIEW_FLAVOR = 
	new DataFlavor(RecordedSolutionView.class, "RecordedSolutionView");

    static {
	DataFlavorRegistry.registerRenderWindowDataFlavor(
	    RECORDED_SOLUTION_VIEW_FLAVOR);
    }

    public Transferable clipboardCopy() throws IOException
    {
	// Wrapping the superclass result keeps its flavors, and the recorded view flavor is added to
	// them.
	Transferable deflt = super.clipboardCopy();
	ExTransferable et = ExTransferable.create(deflt);
	
	// The data is produced only on request and is the view held by this node.
	et.put(new ExTransferable.Single(RECORDED_SOLUTION_VIEW_FLAVOR) {
	    protected Object getData() {
		return getRecordedSolutionView();
	    }
	});
	
	return et;
    }
    
    protected boolean canPaste(ClientServerObject other)
    {
      return false;
    }
    
    public Action[] getActions(boolean ctxt) 
    {
      // Each null entry becomes a menu separator, so the actions fall into four groups.
      return new SystemAction[] {
        SystemAction.get(CreateSolutionRepresentationAction.class),
        null,
        getEditAction(),
        null,
	SystemAction.get(SolutionViewAnimationMenuAction.class),
        SystemAction.get(ResetAnimationOutputAction.class),
        null,
        SystemAction.get(DeleteAction.class),
        SystemAction.get(RenameObjectAction.class)
      };
    }
    
    /**
     * Returning true lets the DeleteAction listed in the menu above act on this node.
     */
    public boolean canDestroy()
    {
	return true;
    }
}
