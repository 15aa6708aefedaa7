/*
 * Tree node for a FvRecordedPart that adds nothing to FvRecordedObjectNode; the surface and volume
 * nodes extend it.
 */
package star.post.ui;

import java.beans.IntrospectionException;

import star.post.FvRecordedPart;

public class FvRecordedPartNode extends FvRecordedObjectNode
{
  public FvRecordedPartNode(FvRecordedPart aFvRecordedPart)
    throws IntrospectionException
  {
    super(aFvRecordedPart);
  }
  
}
