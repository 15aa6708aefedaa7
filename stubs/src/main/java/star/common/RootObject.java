// Stand-in for the host application's class: the root of an object tree.
package star.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class RootObject extends ClientServerObject {
    private final List<ClientServerObject> _objects = new CopyOnWriteArrayList<>();

    public RootObject(ClientServerObjectKey key) {
        super(key);
    }

    /** The child of this class. */
    public <T> T get(Class<T> type) {
        for (ClientServerObject o : _objects) {
            if (type.isInstance(o)) {
                return type.cast(o);
            }
        }
        return null;
    }

    public List<ClientServerObject> getObjects() {
        return _objects;
    }

    /** Server side: adds a child. */
    public void add(ClientServerObject object) {
        _objects.add(object);
        getChangedObservable().notifyObservers();
    }

    @Override
    public String journalChild(ClientServerObject child) {
        return asJournalSymbol() + ".get(" + child.getClass().getSimpleName() + ".class)";
    }
}
