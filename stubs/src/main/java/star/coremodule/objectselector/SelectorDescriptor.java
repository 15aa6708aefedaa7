// Stand-in for the host application's class: what an object selector offers and what it starts with.
package star.coremodule.objectselector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.common.FilterModel;
import star.common.Simulation;

public class SelectorDescriptor {
    private final List<Object> _candidates;
    private final List<Object> _selected;
    private final boolean _multiSelect;

    protected SelectorDescriptor(List<Object> candidates, Collection<?> selected, boolean multiSelect) {
        _candidates = candidates;
        _selected = new ArrayList<>(selected);
        _multiSelect = multiSelect;
    }

    public List<Object> getCandidates() {
        return _candidates;
    }

    public List<Object> getSelected() {
        return _selected;
    }

    public boolean isMultiSelect() {
        return _multiSelect;
    }

    /** The same offer with another choice. */
    public SelectorDescriptor withSelected(Collection<?> selected) {
        return new SelectorDescriptor(_candidates, selected, _multiSelect);
    }

    public static class Builder {
        private final Simulation _simulation;
        private ClientServerObjectKey _context;
        private Collection<?> _selected = new ArrayList<>();

        public Builder(Simulation simulation, FilterModel filter) {
            _simulation = simulation;
        }

        /** Offer the recorded objects of this context object instead of the simulation's parts. */
        public Builder context(ClientServerObjectKey context) {
            _context = context;
            return this;
        }

        public Builder selected(Collection<?> selected) {
            _selected = selected;
            return this;
        }

        public SelectorDescriptor build() {
            List<Object> candidates = new ArrayList<>();
            if (_context == null) {
                candidates.addAll(_simulation.getParts());
            } else {
                for (Object child : _context.getObject().getChildren()) {
                    if (child instanceof ClientServerObjectManager) {
                        candidates.addAll(((ClientServerObjectManager<?>) child).getObjects());
                    }
                }
            }
            return new SelectorDescriptor(candidates, _selected, true);
        }
    }
}
