// Stand-in for the host application's class: puts named objects into a command's arguments.
package star.common;

import java.util.List;
import java.util.Vector;

import star.base.neo.NamedObject;
import star.base.neo.NeoProperty;

public class StarCommandHelper {
    public static final String NAMED_OBJECTS_TAG = "NamedObjects";

    public static void addNamedObjectsTo(NeoProperty args, List<? extends NamedObject> objects) {
        args.put(NAMED_OBJECTS_TAG, new Vector<NamedObject>(objects));
    }
}
