/*
 * Base for recorded discretizations. It exposes the simulation object that was recorded, an
 * integer record type and a display name, all read by tag, and passes name changes on to local
 * observers.
 */
package star.post;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;
import star.common.SimulationObject;
import star.locale.annotation.StarBean;

@StarBean(display = "FvRecordedPart", hint = "A recorded part discretization")
public class FvRecordedObject extends ClientServerObject {
    public FvRecordedObject(ClientServerObjectKey key) {
        super(key);
    }

    public SimulationObject getRecordedObject() {
        return (SimulationObject) this.getClientServerObject("RecordedObject");
    }

    public int getRecordType() {
        return this.getInt("RecordType");
    }

    public String getPresentationName() {
        return this.getString("PresentationName");
    }

    /**
     * The argument is ignored; any name change simply fires a change notification.
     */
    public void notifyNameChanged(NeoProperty args) {
        this.getChangedObservable().notifyObservers();
    }
}
