// Stand-in for the host application's class: an object shared by client and server, its properties kept by tag.
package star.base.neo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.Vector;

public class ClientServerObject {
    private final ClientServerObjectKey _key;
    private final Map<String, Object> _properties = Collections.synchronizedMap(new HashMap<>());
    private final PropertyChangeSupport _listeners = new PropertyChangeSupport(this);
    private final NeoSubject _changed = new NeoSubject();

    public ClientServerObject(ClientServerObjectKey key) {
        _key = key;
        key.bind(this);
    }

    public ClientServerObjectKey getObjectKey() {
        return _key;
    }

    public ClientServerObject getParent() {
        return _key.getParent();
    }

    public Server getServer() {
        return _key.getServer();
    }

    public ObjectRegistry getObjectRegistry() {
        return getServer().getObjectRegistry();
    }

    public NeoSubject getChangedObservable() {
        return _changed;
    }

    public Collection<Object> getChildren() {
        return new ArrayList<>();
    }

    // properties

    protected Object getProperty(String tag) {
        return _properties.get(tag);
    }

    public int getInt(String tag) {
        Object v = getProperty(tag);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public long getLong(String tag) {
        Object v = getProperty(tag);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public double getDouble(String tag) {
        Object v = getProperty(tag);
        return v instanceof Number ? ((Number) v).doubleValue() : 0.0;
    }

    public boolean getBoolean(String tag) {
        return Boolean.TRUE.equals(getProperty(tag));
    }

    public String getString(String tag) {
        Object v = getProperty(tag);
        return v == null ? null : v.toString();
    }

    public File getFile(String tag) {
        Object v = getProperty(tag);
        return v == null ? null : new File(v.toString());
    }

    /** A missing enum reads as the constant whose code is 0. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object getEnum(String tag, Class type) {
        Object v = getProperty(tag);
        return v != null ? v : SerializableEnum.Utils.getElement(type, 0);
    }

    public DoubleVector getDoubleVector(String tag) {
        Object v = getProperty(tag);
        return v == null ? new DoubleVector() : new DoubleVector((Collection<Double>) v);
    }

    @SuppressWarnings("unchecked")
    public Vector<String> getStringVector(String tag) {
        Object v = getProperty(tag);
        return v == null ? new Vector<>() : new Vector<>((Collection<String>) v);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Vector getObjectVector(String tag) {
        Object v = getProperty(tag);
        return v == null ? new Vector<>() : new Vector<>((Collection) v);
    }

    public ClientServerObject getClientServerObject(String tag) {
        Object v = getProperty(tag);
        return v instanceof ClientServerObject ? (ClientServerObject) v : null;
    }

    /** A client's change: stored, told to listeners, then handed to the server. */
    public void set(String tag, Object value) {
        store(tag, value);
        getServer().propertySet(this, tag);
    }

    public void setObjectVector(String tag, Collection<?> objects) {
        set(tag, new Vector<Object>(objects));
    }

    /** A change made by the server: stored, told to listeners and to notify&lt;Tag&gt;Changed where there is one. */
    public void serverSet(String tag, Object value) {
        store(tag, value);
        try {
            Method notify = getClass().getMethod("notify" + tag + "Changed", NeoProperty.class);
            notify.invoke(this, new NeoProperty());
        } catch (NoSuchMethodException e) {
            // nothing to notify
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void store(String tag, Object value) {
        Object old = value == null ? _properties.remove(tag) : _properties.put(tag, value);
        _listeners.firePropertyChange(tag, old, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        _listeners.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        _listeners.removePropertyChangeListener(listener);
    }

    // commands

    public NeoProperty execute(String command, NeoProperty args) {
        return getServer().execute(this, command, args);
    }

    public NeoProperty executeAndWait(String command, NeoProperty args) {
        return getServer().execute(this, command, args);
    }

    public NeoProperty executeAndWait(String command) {
        return executeAndWait(command, new NeoProperty());
    }

    // journal

    public String asJournalSymbol() {
        ClientServerObject parent = getParent();
        return parent == null ? "simulation_0" : parent.journalChild(this);
    }

    /** The expression that reaches a child: by the tag it is kept under. */
    public String journalChild(ClientServerObject child) {
        synchronized (_properties) {
            for (Map.Entry<String, Object> e : _properties.entrySet()) {
                if (e.getValue() == child) {
                    return "((" + child.getClass().getSimpleName() + ") " + asJournalSymbol()
                            + ".getClientServerObject(\"" + e.getKey() + "\"))";
                }
            }
        }
        return child.getClass().getSimpleName();
    }

    public void methodToJournal(String method) {
        methodToJournal(method, new NeoJournableArgument[0]);
    }

    public void methodToJournal(String method, NeoJournableArgument[] args) {
        getServer().journal(call(method, args) + ";");
    }

    public void methodToJournal(String method, ClientServerObject created, Class<?> type) {
        methodToJournal(method, new NeoJournableArgument[0], created, type);
    }

    public void methodToJournal(String method, NeoJournableArgument[] args, ClientServerObject created, Class<?> type) {
        String variable = getServer().newVariable(type);
        getServer().journal(type.getSimpleName() + " " + variable + " = " + call(method, args) + ";");
    }

    private String call(String method, NeoJournableArgument[] args) {
        StringJoiner list = new StringJoiner(", ", asJournalSymbol() + "." + method + "(", ")");
        for (NeoJournableArgument arg : args) {
            list.add(arg.toJournal());
        }
        return list.toString();
    }
}
