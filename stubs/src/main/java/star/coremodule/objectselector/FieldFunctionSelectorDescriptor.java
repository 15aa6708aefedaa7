// Stand-in for the host application's class: a selector of the simulation's field functions of some types.
package star.coremodule.objectselector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import star.common.FieldFunction;
import star.common.FieldFunctionManager;
import star.common.FieldFunctionTypeOption;
import star.common.Simulation;

public class FieldFunctionSelectorDescriptor extends SelectorDescriptor {
    private FieldFunctionSelectorDescriptor(List<Object> candidates, Collection<?> selected, boolean multiSelect) {
        super(candidates, selected, multiSelect);
    }

    public static class Builder {
        private final Simulation _simulation;
        private Collection<?> _selected = new ArrayList<>();
        private List<FieldFunctionTypeOption.Type> _types = new ArrayList<>();
        private boolean _multiSelect;

        public Builder(Simulation simulation) {
            _simulation = simulation;
        }

        public Builder selected(Collection<?> selected) {
            _selected = selected;
            return this;
        }

        public Builder types(FieldFunctionTypeOption.Type... types) {
            _types = Arrays.asList(types);
            return this;
        }

        /** Derived functions are offered as the others are; the stand-in has no derived parts. */
        public Builder includeDerived(boolean include) {
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            _multiSelect = multiSelect;
            return this;
        }

        public FieldFunctionSelectorDescriptor build() {
            List<Object> candidates = new ArrayList<>();
            for (FieldFunction f : _simulation.get(FieldFunctionManager.class).getObjects()) {
                if (_types.contains(f.getTypeOption().getType())) {
                    candidates.add(f);
                }
            }
            return new FieldFunctionSelectorDescriptor(candidates, _selected, _multiSelect);
        }
    }
}
