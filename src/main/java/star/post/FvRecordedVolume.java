/*
 * Recorded part marked as a volume; it adds only its own type and display annotation to
 * FvRecordedPart.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "FvRecordedVolume", hint = "A recorded volume discretization")
public class FvRecordedVolume extends FvRecordedPart {
    public FvRecordedVolume(ClientServerObjectKey key) {
        super(key);
    }
}
