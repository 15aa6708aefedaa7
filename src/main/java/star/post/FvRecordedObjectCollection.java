/*
 * Recorded object that groups other recorded objects in a child manager. getChildren appends that
 * manager after the inherited children so that tree views can descend into it.
 */
package star.post;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "FvRecordedObjectCollection", hint = "A collection of recorded objects")
public class FvRecordedObjectCollection extends FvRecordedObject {
    public FvRecordedObjectCollection(ClientServerObjectKey key) {
        super(key);
    }

    public FvRecordedObjectManager getFvRecordedObjects() {
        return (FvRecordedObjectManager) this.getClientServerObject("FvRecordedObjects");
    }

    /**
     * Reports non-empty regardless of how many objects the manager holds.
     */
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Collection<Object> getChildren() {
        Vector<Object> keys = new Vector<Object>(super.getChildren());
        keys.add(this.getFvRecordedObjects());
        return keys;
    }
}
