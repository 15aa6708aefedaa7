/*
 * Tree node for IterationAnimationSettings; the icon and child naming come unchanged from
 * IntegerAnimationSettingsNode and its base class.
 */
package star.post.ui;

import java.beans.IntrospectionException;

import star.post.IterationAnimationSettings;

public class IterationAnimationSettingsNode extends IntegerAnimationSettingsNode
{
  private IterationAnimationSettings _settings;

  public IterationAnimationSettingsNode(IterationAnimationSettings settings)
    throws IntrospectionException
  {
    super(settings);

    _settings = settings;
  }
}
