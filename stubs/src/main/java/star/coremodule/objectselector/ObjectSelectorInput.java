// Stand-in for the host application's class: the objects chosen in a selector, as edited on a sheet.
package star.coremodule.objectselector;

import java.util.ArrayList;
import java.util.Collection;

public class ObjectSelectorInput {
    private final SelectorDescriptor _descriptor;

    public ObjectSelectorInput(SelectorDescriptor descriptor) {
        _descriptor = descriptor;
    }

    public SelectorDescriptor getDescriptor() {
        return _descriptor;
    }

    @SuppressWarnings("rawtypes")
    public Collection getAllSelectedInstances() {
        return new ArrayList<>(_descriptor.getSelected());
    }
}
