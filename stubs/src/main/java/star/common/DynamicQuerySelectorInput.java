// Stand-in for the host application's class: the parts chosen for a part group, as edited on a sheet.
package star.common;

import java.util.ArrayList;
import java.util.List;

import star.base.neo.NamedObject;

public class DynamicQuerySelectorInput {
    private final List<NamedObject> _parts;

    public DynamicQuerySelectorInput(PartGroup group) {
        this(group.getObjects());
    }

    public DynamicQuerySelectorInput(List<? extends NamedObject> parts) {
        _parts = new ArrayList<>(parts);
    }

    public List<NamedObject> getParts() {
        return _parts;
    }

    public void applyTo(PartGroup group) {
        group.setObjects(_parts);
    }
}
