// Stand-in for the host application's class: the tag to value map of a command's arguments and answer.
package star.base.neo;

import java.util.HashMap;

public class NeoProperty extends HashMap<String, Object> {
    public ClientServerObject getObject(String tag, ObjectRegistry registry) {
        return registry.getObject(getObjectKey(tag, registry));
    }

    public ClientServerObjectKey getObjectKey(String tag, ObjectRegistry registry) {
        Object value = get(tag);
        if (value instanceof ClientServerObject) {
            return ((ClientServerObject) value).getObjectKey();
        }
        return (ClientServerObjectKey) value;
    }
}
