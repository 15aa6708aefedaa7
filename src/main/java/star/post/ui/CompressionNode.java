/*
 * Wraps a Compression object as a tree node, passing the same object to the superclass as both
 * constructor arguments.
 */
package star.post.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectNode;
import star.post.Compression;

public class CompressionNode extends ClientServerObjectNode
{
  public CompressionNode(Compression compression)
    throws IntrospectionException
  {
    super(compression, compression);
  }

}
