/*
 * Manager for recorded objects; getManagedType tells the generic manager base which class its
 * members belong to.
 */
package star.post;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.locale.annotation.StarBean;

@StarBean(display = "Recorded Objects", hint = "Recorded Objects")
public class FvRecordedObjectManager extends ClientServerObjectManager<FvRecordedObject> {
    public FvRecordedObjectManager(ClientServerObjectKey key) {
        super(key);
    }

    public Class<? extends ClientServerObject> getManagedType() {
        return FvRecordedObject.class;
    }
}
