/*
 * Animation settings driven by solution time. Start and end are doubles stored by tag, and each is
 * clamped on write into the stored Min to Max span. Writing either value switches auto range off.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Solution Time Animation", hint = "Animation by solution physical time", visualId = "AnimationNodeIcon")
public class PhysicalTimeAnimationSettings extends SolutionAnimationSettings {
    public static final String MIN_TAG = "Min";
    public static final String MAX_TAG = "Max";
    public static final String START_TAG = "Start";
    public static final String END_TAG = "End";

    public PhysicalTimeAnimationSettings(ClientServerObjectKey key) {
        super(key);
    }

    @StarBeanProperty(display = "Start Solution Time", hint = "The solution physical time at which the animation starts", index = 10)
    public double getStart() {
        return this.getDouble(START_TAG);
    }

    /**
     * Unlike the integer settings, start is bounded by Min and Max rather than by the current end,
     * so start can end up above end. For example, with Min 0 and Max 5, an input of 7.5 is stored
     * as 5.
     */
    public void setStart(double d) {
        if (d < this.getMin()) {
            d = this.getMin();
        } else if (d > this.getMax()) {
            d = this.getMax();
        }

        this.setAutoRange(false);
        this.set(START_TAG, d);
    }

    @StarBeanProperty(display = "End Solution Time", hint = "The solution physical time at which the animation ends", index = 11)
    public double getEnd() {
        return this.getDouble(END_TAG);
    }

    /**
     * Uses the same clamp as setStart, independent of the current start.
     */
    public void setEnd(double d) {
        if (d < this.getMin()) {
            d = this.getMin();
        } else if (d > this.getMax()) {
            d = this.getMax();
        }

        this.setAutoRange(false);
        this.set(END_TAG, d);
    }

    private double getMin() {
        return this.getDouble(MIN_TAG);
    }

    private double getMax() {
        return this.getDouble(MAX_TAG);
    }
}
