/*
 * Tree node for a FvRecordedVolume, inheriting all behavior through FvRecordedPartNode from
 * FvRecordedObjectNode.
 */
package star.post.ui;

import java.beans.IntrospectionException;

import star.post.FvRecordedVolume;

public class FvRecordedVolumeNode extends FvRecordedPartNode
{
  public FvRecordedVolumeNode(FvRecordedVolume aFvRecordedVolume)
    throws IntrospectionException
  {
    super(aFvRecordedVolume);
  }
  
}
