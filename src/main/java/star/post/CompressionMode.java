/*
 * Enumerates the compression choices off, lossless and lossy, with integer codes 0 to 2 used for
 * serialization. Each display name is looked up from the constant name when the enum loads.
 */
package star.post;

import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.locale.Localizer;
import star.locale.annotation.StarField;

public enum CompressionMode implements Localizable, SerializableEnum {
    @StarField("Off")
    NONE(0),

    @StarField("Lossless")
    ZLIB_1(1),

    @StarField("Lossy")
    SO_ZLIB_1(2);

    private final int value;
    private final String presentationName;

    private CompressionMode(int value) {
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
