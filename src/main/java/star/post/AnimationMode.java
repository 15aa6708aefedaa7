/*
 * Enumerates the ways an animation can be driven: off, by state index, iteration, time step or
 * solution time. Each constant carries a fixed integer code and a display name, which is looked up
 * from the constant name once when the enum loads.
 */
package star.post;

import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.locale.Localizer;
import star.locale.annotation.StarField;

public enum AnimationMode implements Localizable, SerializableEnum {
    @StarField("Off")
    NONE(0),

    @StarField("State Index")
    STATE_INDEX(1),

    @StarField("Iteration")
    ITERATION(2),

    @StarField("Time Step")
    TIME_STEP(3),

    @StarField("Solution Time")
    PHYSICAL_TIME(4);

    private final int value;
    private final String presentationName;

    private AnimationMode(int value) {
        this.value = value;
        this.presentationName = Localizer.getField(this.name());
    }

    public int getValue() {
        return this.value;
    }

    public String getPresentationName() {
        return this.presentationName;
    }
}
