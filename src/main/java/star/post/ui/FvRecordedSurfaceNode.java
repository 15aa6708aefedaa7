/*
 * Tree node for a FvRecordedSurface, inheriting all behavior through FvRecordedPartNode from
 * FvRecordedObjectNode.
 */
package star.post.ui;

import java.beans.IntrospectionException;

import star.post.FvRecordedSurface;

public class FvRecordedSurfaceNode extends FvRecordedPartNode
{
  public FvRecordedSurfaceNode(FvRecordedSurface aFvRecordedSurface)
    throws IntrospectionException
  {
    super(aFvRecordedSurface);
  }
  
}
