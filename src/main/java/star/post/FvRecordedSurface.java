/*
 * Recorded part marked as a surface; it adds only its own type and display annotation to
 * FvRecordedPart.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "FvRecordedSurface", hint = "A recorded surface discretization")
public class FvRecordedSurface extends FvRecordedPart {
    public FvRecordedSurface(ClientServerObjectKey key) {
        super(key);
    }
}
