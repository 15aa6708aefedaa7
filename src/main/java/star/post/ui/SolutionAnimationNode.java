/*
 * Tree node for a SolutionAnimation. It passes the animation as both superclass arguments and
 * replaces the undecorated icon with the shared animation icon for every icon type.
 */
package star.post.ui;

import java.awt.Image;
import java.beans.IntrospectionException;

import org.openide.util.Utilities;

import star.base.neo.ui.ClientServerObjectNode;
import star.post.SolutionAnimation;

public class SolutionAnimationNode extends ClientServerObjectNode
{
  private SolutionAnimation _animation;
  
  public SolutionAnimationNode(SolutionAnimation animation)
    throws IntrospectionException
  {
    super(animation, animation);
    
    _animation = animation;
  }  
  
  protected Image getUndecoratedIcon(int type)
  {
    return Utilities.loadImage("star/coremodule/icons/AnimationNodeIcon.png");
  }
}
