/*
 * Tree node for PhysicalTimeAnimationSettings that extends SolutionAnimationSettingsNode directly
 * rather than the integer variant, taking the base icon and child naming.
 */
package star.post.ui;

import java.beans.IntrospectionException;

import star.post.PhysicalTimeAnimationSettings;

public class PhysicalTimeAnimationSettingsNode extends SolutionAnimationSettingsNode
{
  private PhysicalTimeAnimationSettings _settings;

  public PhysicalTimeAnimationSettingsNode(PhysicalTimeAnimationSettings settings)
    throws IntrospectionException
  {
    super(settings);
    
    _settings = settings;
  }
}
