// Stand-in for the host application's class: a chosen group of parts.
package star.common;

import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.locale.annotation.StarBean;

@StarBean(display = "Parts")
public class PartGroup extends ClientServerObject {
    public static final String PARTS_TAG = "Parts";

    public PartGroup(ClientServerObjectKey key) {
        super(key);
    }

    @SuppressWarnings("unchecked")
    public List<NamedObject> getObjects() {
        return getObjectVector(PARTS_TAG);
    }

    public void setObjects(Collection<? extends NamedObject> parts) {
        setObjectVector(PARTS_TAG, parts);
    }
}
