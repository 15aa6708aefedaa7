// Stand-in for the host application's class: the simulation server, its output and its journal.
package star.base.neo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class Server {
    private final ObjectRegistry _registry = new ObjectRegistry();
    private final List<String> _journal = new ArrayList<>();
    private int _variables = 0;

    public String getOutputName() {
        return "Simulation";
    }

    public ObjectRegistry getObjectRegistry() {
        return _registry;
    }

    /** Runs a command sent on the target object to the end and answers with its keys. */
    public abstract NeoProperty execute(ClientServerObject target, String command, NeoProperty args);

    /** Called after a client set a property, so the server can act on the new value. */
    public void propertySet(ClientServerObject target, String tag) {
    }

    /** Called after objects were removed from their manager. */
    public void objectsRemoved(Collection<?> objects) {
    }

    /** The journal: one Java statement a call. */
    public synchronized List<String> getJournal() {
        return new ArrayList<>(_journal);
    }

    synchronized void journal(String line) {
        _journal.add(line);
        System.out.println(line);
    }

    synchronized String newVariable(Class<?> type) {
        String name = type.getSimpleName();
        return Character.toLowerCase(name.charAt(0)) + name.substring(1) + "_" + _variables++;
    }
}
