/*
 * Tree node for SolutionAnimationSettings that shows the animation icon and renames two child
 * nodes as the superclass creates them. The cycle-size child becomes Cycle Time and the
 * sample-frequency child becomes Sample Frequency.
 */
package star.post.ui;

import java.awt.Image;
import java.beans.IntrospectionException;

import org.openide.util.Utilities;

import star.base.neo.ui.ClientServerObjectNode;
import star.coremodule.StarBeanNode;
import star.post.SolutionAnimationSettings;

public class SolutionAnimationSettingsNode extends ClientServerObjectNode
{
  private SolutionAnimationSettings _animationSettings;

  public SolutionAnimationSettingsNode(SolutionAnimationSettings animationSettings)
    throws IntrospectionException
  {
    super(animationSettings, animationSettings);

    _animationSettings = animationSettings;
  }
  
  protected Image getUndecoratedIcon(int type)
  {
    return Utilities.loadImage("star/coremodule/icons/AnimationNodeIcon.png");
  }
  
  protected StarBeanNode createNode(Object obj)
    throws IntrospectionException
  {
    StarBeanNode node = super.createNode(obj);
    
    // This is an identity comparison, so only the exact objects held by the settings match; any
    // other child keeps the name the superclass gave it.
    if (_animationSettings.getCycleSize() == obj) {
      node.setName("Cycle Time");
    }
    else if (_animationSettings.getSampleFrequency() == obj) {
      node.setName("Sample Frequency");
    }
    
    return node;
  }
}
