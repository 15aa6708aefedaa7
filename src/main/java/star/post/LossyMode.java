/*
 * Enumerates the lossy compression settings, off or scale-offset, with codes 0 and 1. Compression
 * treats NONE here as meaning that no compression applies.
 */
package star.post;

import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.locale.Localizer;
import star.locale.annotation.StarField;

public enum LossyMode implements Localizable, SerializableEnum {
    @StarField("Off")
    NONE(0),

    @StarField("scale-offset")
    SO_1(1);

    private final int value;
    private final String presentationName;

    private LossyMode(int value) {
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
