/*
 * Presents a SolutionHistory as a named tree node with its own action menu; deletion goes through
 * the simulation's SolutionHistoryManager and pasting is refused. Two property listeners keep the
 * view current. One refreshes the property sheet when the number of states changes. The other is
 * attached on the first icon request and refreshes the icon when auto-recording is toggled, and
 * while auto-recording is on the icon carries an active badge. Both listeners are registered
 * through weak wrappers, so the node's own fields are what keep them alive.
 */
package star.post.ui;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;

import javax.swing.Action;

import org.openide.actions.DeleteAction;
import org.openide.util.Utilities;
import org.openide.util.WeakListeners;
import org.openide.util.actions.SystemAction;

import star.base.neo.ClientServerObject;
import star.base.neo.ui.NamedObjectNode;
import star.coremodule.actions.RenameObjectAction;
import star.post.SolutionHistory;
import star.post.SolutionHistoryManager;
import star.post.actions.ClearSolutionHistoryAction;
import star.post.actions.CreateRecordedSolutionViewAction;
import star.post.actions.CreateSolutionSnapshotAction;
import star.post.actions.RescanSolutionHistoryFileAction;

public class SolutionHistoryNode extends NamedObjectNode
{
  private SolutionHistory _solutionHistory;
  
  private AutoRecordListener _autoRecordListener = null;
  private NumStatesChangeListener _numStatesChangeListener;
    
  public SolutionHistoryNode(SolutionHistory solutionHistory) throws IntrospectionException
  {
    super(solutionHistory, solutionHistory);
    _solutionHistory = solutionHistory;
    
    // The listener is held in a field because the weak wrapper below does not keep it reachable by
    // itself.
    _numStatesChangeListener = new NumStatesChangeListener();
    _solutionHistory.addPropertyChangeListener(WeakListeners.propertyChange(_numStatesChangeListener, _solutionHistory));
  }
  
  public Action[] getActions(boolean ctxt) 
  {
    return new SystemAction[] {
      getEditAction(),
      null,
      SystemAction.get(CreateSolutionSnapshotAction.class),
      SystemAction.get(CreateRecordedSolutionViewAction.class),      
      SystemAction.get(RescanSolutionHistoryFileAction.class),
      SystemAction.get(ClearSolutionHistoryAction.class),
      null,
      SystemAction.get(DeleteAction.class),
      SystemAction.get(RenameObjectAction.class)
    };
  }
  
  public boolean canDestroy()
  {
      return true;
  }
  
  protected boolean canPaste(ClientServerObject other)
  {
    return false;
  }
  
  public SolutionHistory getSolutionHistory()
  {
    return _solutionHistory;
  }
  
  protected Image applyIconDecoration(Image icon)
  {
    Image image = icon;
    
    try {
      SolutionHistory sh = getSolutionHistory();
      
      // listener is attached lazily, on the first icon request
      if (_autoRecordListener == null) {
        // This is held in a field for the same reason as the states listener, and the null check
        // stops repeated icon requests from registering it twice.
        _autoRecordListener = new AutoRecordListener();
        sh.addPropertyChangeListener(WeakListeners.propertyChange(_autoRecordListener, sh));
      }
      
      // The badge is drawn only when an icon exists and auto-recording is on, and it is merged 14
      // pixels across and 0 down.
      if ((image != null) && sh.getAutoRecord()) {
        Image badge = Utilities.loadImage("star/coremodule/icons/activeBadge.gif");
        image = Utilities.mergeImages(image, badge, 14, 0);
      }
    }
    catch (Exception e) {}
    
    return super.applyIconDecoration(image);
  }
  
  public void destroy()
  {
    // Deletion goes through the manager rather than the superclass and removes just this one
    // history from the simulation.
    getSimulation().get(SolutionHistoryManager.class).deleteChildren(Collections.singletonList(getSolutionHistory()));
  }
  
  public void finish()
  {
    // Dropping the strong reference lets the weak wrapper release the auto-record listener, and a
    // later icon request would attach a new one.
    _autoRecordListener = null;
    
    super.finish();
  }
  
  private class AutoRecordListener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent evt)
    {
      // Any other property change is ignored, because only the auto-record flag affects the badge.
      if (evt.getPropertyName().equals(SolutionHistory.AUTO_RECORD_TAG))
	fireIconChange();
    }
  }
    
  private class NumStatesChangeListener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent evt)
    {
      String propertyName = evt.getPropertyName();
      
      // Passing null for both values signals that the property sets changed, so views reload them
      // and show the new state count.
      if (propertyName.equals(SolutionHistory.NUM_STATES_TAG))
	firePropertySetsChange(null, null);
    }
  }
}
