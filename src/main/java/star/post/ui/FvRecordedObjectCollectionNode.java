/*
 * Tree node for a FvRecordedObjectCollection, passing the collection as both the represented
 * object and the manager to FvRecordedObjectNode's two-argument constructor.
 */
package star.post.ui;

import java.beans.IntrospectionException;

import star.post.FvRecordedObjectCollection;

public class FvRecordedObjectCollectionNode extends FvRecordedObjectNode
{
  public FvRecordedObjectCollectionNode(FvRecordedObjectCollection aFvRecordedObjectCollection)
      throws IntrospectionException
  {
    super(aFvRecordedObjectCollection, aFvRecordedObjectCollection);
  }
}
