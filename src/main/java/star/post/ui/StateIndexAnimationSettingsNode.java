/*
 * Tree node for StateIndexAnimationSettings; the icon and child naming come unchanged from
 * IntegerAnimationSettingsNode and its base class.
 */
package star.post.ui;

import java.beans.IntrospectionException;

import star.post.StateIndexAnimationSettings;

public class StateIndexAnimationSettingsNode extends IntegerAnimationSettingsNode
{
  private StateIndexAnimationSettings _settings;

  public StateIndexAnimationSettingsNode(StateIndexAnimationSettings settings)
    throws IntrospectionException
  {
    super(settings);

    _settings = settings;
  }
}
