package star.post.ui;

import java.beans.IntrospectionException;

import org.openide.util.actions.SystemAction;

import star.base.neo.ui.ClientServerObjectManagerNode;
import star.post.SolutionHistoryManager;
import star.post.actions.CreateSolutionHistoryAction;
import star.post.actions.LoadSolutionHistoryAction;

/**
 * UI to group SolutionHistory in SolutionHistoryManager.
 * Automatically expands object nodes.
 *
 */
public class SolutionHistoryManagerNode extends ClientServerObjectManagerNode
{
  
  public SolutionHistoryManagerNode(SolutionHistoryManager man) throws IntrospectionException
  {
    super(man);
  }
  
  public SolutionHistoryManager getSolutionHistoryManager()
  {
	  // The bean is the manager given to the constructor, so this cast holds.
	  return (SolutionHistoryManager) getBean();
  }
  
  /**
   * Overridden autoExpand method to expand node by default on objects loading
   * @return autoExpand flag
   */
  public boolean autoExpand()
  {
	  // Always true, so the histories show expanded once objects load.
	  return true;
  }
  
  /**
   * Creates SystemActions banner for node.
   * 
   * @return array of SystemAction objects.
   */
  protected SystemAction[] createActions()
  {
      // The null separates the create and load actions from Edit.
      return new SystemAction[] 
                              { 
              SystemAction.get(CreateSolutionHistoryAction.class),
              SystemAction.get(LoadSolutionHistoryAction.class),
          null,
          getEditAction()
      };
  }
}
