// Stand-in for the host application's class: edits a bounded quantity as a number in its units.
package star.common;

import java.beans.PropertyEditorSupport;

public class BoundedScalarInputEditor extends PropertyEditorSupport {
    @Override
    public String getAsText() {
        BoundedScalarInput input = (BoundedScalarInput) getValue();
        return input == null ? "" : input.getValue() + " " + input.getUnits();
    }

    /** Takes the number before the units; a value outside the range is refused. */
    @Override
    public void setAsText(String text) {
        BoundedScalarInput input = (BoundedScalarInput) getValue();
        double value = Double.parseDouble(text.trim().split("\\s+")[0]);
        if (!input.getRange().contains(value)) {
            throw new IllegalArgumentException(value + " is outside " + input.getRange().getMin() + " .. " + input.getRange().getMax());
        }
        setValue(input.withValue(value));
    }
}
