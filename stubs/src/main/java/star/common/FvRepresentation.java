// Stand-in for the host application's class: a finite volume representation of parts.
package star.common;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "Representation")
public class FvRepresentation extends Representation {
    public static final String PARTS_TAG = "Parts";
    public static final String RECORDED_OBJECTS_TAG = "FvRecordedObjects";

    public FvRepresentation(ClientServerObjectKey key) {
        super(key);
    }

    private boolean hasPart(boolean region) {
        for (Object part : getObjectVector(PARTS_TAG)) {
            if (((Part) part).isRegion() == region) {
                return true;
            }
        }
        return false;
    }

    public boolean isAtLeastOne3D() {
        return hasPart(true);
    }

    public boolean isAtLeastOne2D() {
        return hasPart(false);
    }

    /** The recorded objects, once the server has loaded them. */
    @Override
    public Collection<Object> getChildren() {
        Collection<Object> children = new ArrayList<>(super.getChildren());
        ClientServerObject recorded = getClientServerObject(RECORDED_OBJECTS_TAG);
        if (recorded != null) {
            children.add(recorded);
        }
        return children;
    }
}
