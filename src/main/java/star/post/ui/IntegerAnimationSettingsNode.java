/*
 * Tree node for IntegerAnimationSettings that reuses SolutionAnimationSettingsNode's naming of the
 * cycle time and sample frequency children and the same animation icon. The iteration, state index
 * and time step settings nodes extend it.
 */
package star.post.ui;

import java.awt.Image;
import java.beans.IntrospectionException;

import org.openide.util.Utilities;

import star.post.IntegerAnimationSettings;

public class IntegerAnimationSettingsNode extends SolutionAnimationSettingsNode
{
  private IntegerAnimationSettings _animationSettings;

  public IntegerAnimationSettingsNode(IntegerAnimationSettings animationSettings)
    throws IntrospectionException
  {
    super(animationSettings);

    _animationSettings = animationSettings;
  }
  
  protected Image getUndecoratedIcon(int type)
  {
    return Utilities.loadImage("star/coremodule/icons/AnimationNodeIcon.png");
  }
}
