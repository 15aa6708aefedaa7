// Stand-in for the host application's class: offers data sources for displays.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class DataSourceCreator extends ClientServerObject {
    public DataSourceCreator(ClientServerObjectKey key) {
        super(key);
    }
}
