// Stand-in for the host application's class: when a recording object updates.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "Update", hint = "When to record")
public class StarUpdate extends ClientServerObject {
    public StarUpdate(ClientServerObjectKey key) {
        super(key);
    }
}
