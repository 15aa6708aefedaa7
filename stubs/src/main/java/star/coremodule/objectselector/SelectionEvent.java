// Stand-in for the host application's class: a change of an object selector's choice.
package star.coremodule.objectselector;

import java.util.EventObject;

public class SelectionEvent extends EventObject {
    public SelectionEvent(ObjectSelector source) {
        super(source);
    }
}
