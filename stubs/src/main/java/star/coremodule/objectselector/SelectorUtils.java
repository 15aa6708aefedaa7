// Stand-in for the host application's class: turns a selector's choice into the objects it stands for.
package star.coremodule.objectselector;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.NamedObject;
import star.common.Simulation;
import star.post.FvRecordedObject;

public class SelectorUtils {
    /** A recorded object stands for the part it was recorded from. */
    public static Collection<NamedObject> createObjects(Simulation simulation, Collection<?> selected) {
        Collection<NamedObject> objects = new ArrayList<>();
        for (Object o : selected) {
            objects.add(o instanceof FvRecordedObject ? ((FvRecordedObject) o).getRecordedObject() : (NamedObject) o);
        }
        return objects;
    }
}
