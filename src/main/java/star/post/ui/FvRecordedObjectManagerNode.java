package star.post.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectManagerNode;
import star.post.FvRecordedObjectManager;

/**
 * UI to group FvRecordedObjectNode in FvRecordedObjectManager.
 * Automatically expands object nodes.
 *
 */
public class FvRecordedObjectManagerNode extends ClientServerObjectManagerNode
{

  /**
   * Construct new FvRecordedObjectManagerNode object
   * @param aFvRecordedObjectManager
   * @throws IntrospectionException
   */
  public FvRecordedObjectManagerNode(FvRecordedObjectManager aFvRecordedObjectManager)
    throws IntrospectionException
  {
    super(aFvRecordedObjectManager);
  }
  
  /**
   * Overridden autoExpand method to expand node by default on objects loading
   * @return autoExpand flag
   */
  public boolean autoExpand()
  {
    // Always true, so the children show expanded once objects load. There is no per-manager
    // switch.
    return true;
  }
}
