/*
 * Tree node for a FvRecordedContactCloud; all behavior, including display name tracking, comes
 * from FvRecordedObjectNode.
 */
package star.post.ui;

import java.beans.IntrospectionException;

import star.post.FvRecordedContactCloud;

public class FvRecordedContactCloudNode extends FvRecordedObjectNode
{
  public FvRecordedContactCloudNode(FvRecordedContactCloud aFvRecordedContactCloud)
      throws IntrospectionException
  {
    super(aFvRecordedContactCloud);
  }
}
