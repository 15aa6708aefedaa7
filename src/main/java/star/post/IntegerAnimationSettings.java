/*
 * Integer-valued animation range. Start and end are stored by tag and bounded by the stored Min
 * and Max, and either setter turns auto range off before writing. setStart caps at the current end
 * and setEnd floors at the current start, so the order of calls matters when moving the window.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Integer Animation Settings", hint = "animation by integern")
public class IntegerAnimationSettings extends SolutionAnimationSettings {
    public static final String MIN_TAG = "Min";
    public static final String MAX_TAG = "Max";
    public static final String START_TAG = "Start";
    public static final String END_TAG = "End";

    public IntegerAnimationSettings(ClientServerObjectKey key) {
        super(key);
    }

    @StarBeanProperty(display = "Start Iteration", hint = "The iteration at which the animation starts", index = 10)
    public int getStart() {
        return this.getInt(START_TAG);
    }

    /**
     * With Min 0 and End 100, an input of 150 is stored as 100 and -5 is stored as 0. To move
     * start past the current end, call setEnd first.
     */
    public void setStart(int i) {
        if (i < this.getMin()) {
            i = this.getMin();
        } else if (i > this.getEnd()) {
            i = this.getEnd();
        }

        this.setAutoRange(false);
        this.set(START_TAG, i);
    }

    @StarBeanProperty(display = "End Iteration", hint = "The iteration at which the animation ends", index = 11)
    public int getEnd() {
        return this.getInt(END_TAG);
    }

    /**
     * Mirrors setStart and clamps between the current start and Max. With Start 20, an input of 10
     * is stored as 20.
     */
    public void setEnd(int i) {
        if (i < this.getStart()) {
            i = this.getStart();
        } else if (i > this.getMax()) {
            i = this.getMax();
        }

        this.setAutoRange(false);
        this.set(END_TAG, i);
    }

    private int getMin() {
        return this.getInt(MIN_TAG);
    }

    private int getMax() {
        return this.getInt(MAX_TAG);
    }
}
