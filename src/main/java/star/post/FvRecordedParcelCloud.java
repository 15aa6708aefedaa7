/*
 * Recorded point cloud whose points are presented as parcels; the parcel count is the inherited
 * total point count under another label.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "FvRecordedParcelCloud", hint = "A recorded parcel cloud discretization")
public class FvRecordedParcelCloud extends FvRecordedPointCloud {
    public FvRecordedParcelCloud(ClientServerObjectKey key) {
        super(key);
    }

    @StarBeanProperty(readOnly = true, display = "Parcels", hint = "The number of parcels in this cloud")
    public long getTotalParcels() {
        return super.getTotalPoints();
    }
}
