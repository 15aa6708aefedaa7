/*
 * Exposes an integer animation's start and end values as time step properties, adding display
 * labels, hints and ordering indexes for property editing. Both getters return the inherited
 * values unchanged, so only the annotations differ while the stored values and behavior come from
 * IntegerAnimationSettings.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Time Step Animation", hint = "animation by time step", visualId = "AnimationNodeIcon")
public class TimeStepAnimationSettings extends IntegerAnimationSettings {

  public TimeStepAnimationSettings(ClientServerObjectKey clientServerObjectKey) {
    super(clientServerObjectKey);
  }

  @Override
  @StarBeanProperty(display = "Start Time Step", hint = "The time step at which the animation starts", index = 10)
  public int getStart() {
    return super.getStart();
  }

  @Override
  @StarBeanProperty(display = "End Time Step", hint = "The time step at which the animation ends", index = 11)
  public int getEnd() {
    return super.getEnd();
  }
}
