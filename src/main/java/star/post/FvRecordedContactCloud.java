/*
 * Recorded point cloud whose points are presented as contacts; the contact count is the inherited
 * total point count under another label.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "FvRecordedContactCloud", hint = "A recorded contact cloud discretization")
public class FvRecordedContactCloud extends FvRecordedPointCloud {
    public FvRecordedContactCloud(ClientServerObjectKey key) {
        super(key);
    }

    @StarBeanProperty(readOnly = true, display = "Contacts", hint = "The number of contacts in this cloud")
    public long getTotalContacts() {
        return super.getTotalPoints();
    }
}
