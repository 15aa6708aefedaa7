// Stand-in for the host application's class: a threshold data source of a display.
package star.vis;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ThresholdDataSource extends ClientServerObject {
    public ThresholdDataSource(ClientServerObjectKey key) {
        super(key);
    }
}
