// Stand-in for the host application's class: a manager of named objects.
package star.base.neo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class ClientServerObjectManager<T> extends ClientServerObject {
    private final CopyOnWriteArrayList<ClientServerObject> _objects = new CopyOnWriteArrayList<>();

    public ClientServerObjectManager(ClientServerObjectKey key) {
        super(key);
    }

    public ClientServerObject getObject(String name) {
        for (ClientServerObject o : _objects) {
            if (name.equals(o.getString(NamedObject.PRESENTATION_NAME_TAG))) {
                return o;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public Collection<T> getObjects() {
        return new ArrayList<>((Collection<T>) _objects);
    }

    @Override
    public Collection<Object> getChildren() {
        return new ArrayList<>(_objects);
    }

    /** Server side: adds an object under a name made unique ("Name 2"). */
    public void addObject(ClientServerObject object, String name) {
        String unique = name;
        for (int i = 2; getObject(unique) != null; i++) {
            unique = name + " " + i;
        }
        object.serverSet(NamedObject.PRESENTATION_NAME_TAG, unique);
        _objects.add(object);
        getChangedObservable().notifyObservers();
    }

    public void removeObjectsSilently(Collection<?> objects) {
        _objects.removeAll(objects);
        getServer().objectsRemoved(objects);
        getChangedObservable().notifyObservers();
    }

    /** What the host's Delete calls for objects of this manager. */
    public boolean deleteChildren(Collection<? extends T> objects) {
        removeObjectsSilently(objects);
        return true;
    }

    @Override
    public String journalChild(ClientServerObject child) {
        return "((" + child.getClass().getSimpleName() + ") " + asJournalSymbol() + ".getObject("
                + NeoStringArg.quote(child.getString(NamedObject.PRESENTATION_NAME_TAG)) + "))";
    }
}
