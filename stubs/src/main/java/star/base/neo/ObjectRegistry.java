// Stand-in for the host application's class: resolves keys to the objects of one server.
package star.base.neo;

public class ObjectRegistry {
    public ClientServerObject getObject(ClientServerObjectKey key) {
        return key == null ? null : key.getObject();
    }
}
