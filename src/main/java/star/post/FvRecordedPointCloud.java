/*
 * Abstract base for recorded clouds, supplying the point total that subclasses relabel as contacts
 * or parcels.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;

public abstract class FvRecordedPointCloud extends FvRecordedObject {
    public FvRecordedPointCloud(ClientServerObjectKey key) {
        super(key);
    }

    public long getTotalPoints() {
        return this.getLong("TotalPoints");
    }
}
