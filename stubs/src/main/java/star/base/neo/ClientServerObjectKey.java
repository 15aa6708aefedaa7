// Stand-in for the host application's class: names one object; client and server share it here.
package star.base.neo;

public class ClientServerObjectKey {
    private final Server _server;
    private final ClientServerObject _parent;
    private ClientServerObject _object;

    public ClientServerObjectKey(Server server, ClientServerObject parent) {
        _server = server;
        _parent = parent;
    }

    public ClientServerObject getObject() {
        return _object;
    }

    void bind(ClientServerObject object) {
        _object = object;
    }

    Server getServer() {
        return _server;
    }

    ClientServerObject getParent() {
        return _parent;
    }
}
