/*
 * Tree node for a SolutionAnimationDirector that uses the single-argument ClientServerObjectNode
 * constructor and adds no behavior of its own.
 */
package star.post.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectNode;
import star.post.SolutionAnimationDirector;

public class SolutionAnimationDirectorNode extends ClientServerObjectNode
{  
  public SolutionAnimationDirectorNode(SolutionAnimationDirector director)
    throws IntrospectionException
  {
    super(director);
  }
}
