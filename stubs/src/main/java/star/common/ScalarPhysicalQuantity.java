// Stand-in for the host application's class: a value in units.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Quantity")
public class ScalarPhysicalQuantity extends ClientServerObject {
    public static final String VALUE_TAG = "Value";
    public static final String UNITS_TAG = "Units";

    public ScalarPhysicalQuantity(ClientServerObjectKey key) {
        super(key);
    }

    @StarBeanProperty(display = "Value", hint = "The value in its units")
    public double getValue() {
        return getDouble(VALUE_TAG);
    }

    public void setValue(double value) {
        set(VALUE_TAG, value);
    }

    public double getSIValue() {
        return getValue() * getUnits().getFactor();
    }

    public Units getUnits() {
        return (Units) getProperty(UNITS_TAG);
    }

    /** Keeps the quantity: the value is converted to the new units. */
    public void setUnits(Units units) {
        double si = getSIValue();
        set(UNITS_TAG, units);
        setValue(si / units.getFactor());
    }

    public void setInput(BoundedScalarInput input) {
        setValue(input.getValue());
    }
}
