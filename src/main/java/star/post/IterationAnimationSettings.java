/*
 * Integer animation settings used for iteration-based animation. The overrides only forward to the
 * parent getters, so their property annotations (labels and order 10 and 11) are declared on this
 * class.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Iteration Animation", hint = "animation by iteration", visualId = "AnimationNodeIcon")
public class IterationAnimationSettings extends IntegerAnimationSettings {
    public IterationAnimationSettings(ClientServerObjectKey key) {
        super(key);
    }

    @Override
    @StarBeanProperty(display = "Start Iteration", hint = "The iteration at which the animation starts", index = 10)
    public int getStart() {
        return super.getStart();
    }

    @Override
    @StarBeanProperty(display = "End Iteration", hint = "The iteration at which the animation ends", index = 11)
    public int getEnd() {
        return super.getEnd();
    }
}
