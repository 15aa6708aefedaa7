/*
 * Enumerates the lossless compression settings: off, or zlib at levels 1 to 9. Each constant's
 * integer code equals its level, with 0 for off. Display names are looked up from the constant
 * name when the enum loads.
 */
package star.post;

import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.locale.Localizer;
import star.locale.annotation.StarField;

public enum LosslessMode implements Localizable, SerializableEnum {
    @StarField("Off")
    NONE(0),
    @StarField("zlib (1)")
    ZLIB_1(1),
    @StarField("zlib (2)")
    ZLIB_2(2),
    @StarField("zlib (3)")
    ZLIB_3(3),
    @StarField("zlib (4)")
    ZLIB_4(4),
    @StarField("zlib (5)")
    ZLIB_5(5),
    @StarField("zlib (6)")
    ZLIB_6(6),
    @StarField("zlib (7)")
    ZLIB_7(7),
    @StarField("zlib (8)")
    ZLIB_8(8),
    @StarField("zlib (9)")
    ZLIB_9(9);

    private final int value;
    private final String presentationName;

    private LosslessMode(int value) {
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
