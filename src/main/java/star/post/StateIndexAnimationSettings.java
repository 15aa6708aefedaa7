/*
 * Integer animation settings that step through solution states by index. Start and end keep the
 * inherited behaviour and are only relabeled and ordered for display.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "State Index Animation", hint = "animation by state index", visualId = "AnimationNodeIcon")
public class StateIndexAnimationSettings extends IntegerAnimationSettings {

    public StateIndexAnimationSettings(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Both overrides only delegate to the parent; index 10 and 11 place start before end in the
     * property sheet.
     */
    @StarBeanProperty(display = "Start Index", hint = "The state index at which the animation starts", index = 10)
    @Override
    public int getStart() {
        return super.getStart();
    }

    @StarBeanProperty(display = "End Index", hint = "The state index at which the animation ends", index = 11)
    @Override
    public int getEnd() {
        return super.getEnd();
    }
}
