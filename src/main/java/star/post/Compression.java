/*
 * Client-server view of file compression settings. The lossless and lossy modes are enums read by
 * tag, and the preserved-digit count is a child object. getChildren lists that child and
 * journalChild names it by its getter call, so the two must change together.
 */
package star.post;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.vis.VisRegistry;

@StarBean(display = "Compression", hint = "Configure file compression")
public class Compression extends ClientServerObject {
    public static final String LOSSLESS_MODE_TAG = "LosslessMode";
    public static final String LOSSY_MODE_TAG = "LossyMode";
    public static final String USE_SHUFFLE_TAG = "UseShuffle";
    public static final String COMPRESSION_DIGITS_TAG = "CompressionDigits";

    public Compression(ClientServerObjectKey key) {
        super(key);
    }

    public CompressionDigits getCompressionDigits() {
        return (CompressionDigits) this.getClientServerObject(COMPRESSION_DIGITS_TAG);
    }

    public LosslessMode getLosslessModeEnum() {
        return (LosslessMode) this.getEnum(LOSSLESS_MODE_TAG, LosslessMode.class);
    }

    public LossyMode getLossyModeEnum() {
        return (LossyMode) this.getEnum(LOSSY_MODE_TAG, LossyMode.class);
    }

    /**
     * Fires the local change observers first, then asks the default vis registry to refresh.
     */
    public void updateUx() {
        this.getChangedObservable().notifyObservers();
        VisRegistry.getDefault().update();
    }

    /**
     * Only the lossy mode decides this: a lossless setting other than NONE is still reported as
     * empty.
     */
    public boolean isEmpty() {
        return this.getLossyModeEnum() == LossyMode.NONE;
    }

    @Override
    public Collection<Object> getChildren() {
        ArrayList<Object> keys = new ArrayList<Object>(super.getChildren());
        keys.add(this.getCompressionDigits());
        return keys;
    }

    @Override
    public String journalChild(ClientServerObject child) {
        // This prefix is used only for the digits child; every other child gets the superclass
        // text in full.
        String j = this.asJournalSymbol() + ".";
        if (child == this.getCompressionDigits()) {
            j += "getCompressionDigits()";
        } else {
            j = super.journalChild(child);
        }

        return j;
    }
}
