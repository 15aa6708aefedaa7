/*
 * Tree node for TimeStepAnimationSettings; the icon and child naming come unchanged from
 * IntegerAnimationSettingsNode and its base class.
 */
package star.post.ui;

import java.beans.IntrospectionException;

import star.post.TimeStepAnimationSettings;

public class TimeStepAnimationSettingsNode extends IntegerAnimationSettingsNode
{
  private TimeStepAnimationSettings _settings;

  public TimeStepAnimationSettingsNode(TimeStepAnimationSettings settings)
    throws IntrospectionException
  {
    super(settings);

    _settings = settings;
  }
}
