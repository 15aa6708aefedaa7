/*
 * Holds the number of digits kept by lossy compression. It is stored under the nDigits tag and
 * clamped on write to the 1 to 8 range that the getter also declares.
 */
package star.post;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Preserved Digits", hint = "Number of Digits preserved by lossy compression")
public class CompressionDigits extends ClientServerObject {
    private static final int MIN_DIGITS = 1;
    private static final int MAX_DIGITS = 8;
    public static final String N_DIGITS_TAG = "nDigits";

    public CompressionDigits(ClientServerObjectKey key) {
        super(key);
    }

    @StarBeanProperty(display = "Value", hint = "Value")
    @StarBeanBounded(min=1.0, max=8.0)
    public int getNDigits() {
        return this.getInt(N_DIGITS_TAG);
    }

    /**
     * Out-of-range input is clamped, not rejected: 0 is stored as 1 and 12 is stored as 8.
     */
    public void setNDigits(int v) {
        v = Math.max(v, MIN_DIGITS);
        v = Math.min(v, MAX_DIGITS);
        this.set(N_DIGITS_TAG, v);
    }
}
