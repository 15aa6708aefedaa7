/*
 * Client-side handle for a threshold data source, built only through its key.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;
import star.vis.ThresholdDataSource;

public class RecordedThresholdDataSource extends ThresholdDataSource
{
    public RecordedThresholdDataSource(ClientServerObjectKey key)
    {
        super(key);
    }
}
