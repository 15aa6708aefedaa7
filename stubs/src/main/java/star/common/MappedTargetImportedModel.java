// Stand-in for the host application's class: an imported static CAE model made of parts.
package star.common;

import java.util.List;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.locale.annotation.StarBean;

@StarBean(display = "Imported Model")
public class MappedTargetImportedModel extends SimulationObject implements SimulationChild {
    public static final String PARTS_TAG = "Parts";

    public MappedTargetImportedModel(ClientServerObjectKey key) {
        super(key);
    }

    public boolean childVisible() {
        return true;
    }

    public int childOrder() {
        return 90;
    }

    @SuppressWarnings("unchecked")
    public List<NamedObject> getParts() {
        return getObjectVector(PARTS_TAG);
    }
}
