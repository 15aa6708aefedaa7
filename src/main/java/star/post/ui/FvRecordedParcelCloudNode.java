/*
 * Tree node for a FvRecordedParcelCloud; name tracking and the edit action come from
 * FvRecordedObjectNode unchanged.
 */
package star.post.ui;

import java.beans.IntrospectionException;

import star.post.FvRecordedParcelCloud;

public class FvRecordedParcelCloudNode extends FvRecordedObjectNode
{
    public FvRecordedParcelCloudNode(FvRecordedParcelCloud aFvRecordedParcelCloud)
      throws IntrospectionException
    {
      super(aFvRecordedParcelCloud);
    }
}
