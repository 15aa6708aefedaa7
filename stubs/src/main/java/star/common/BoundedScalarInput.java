// Stand-in for the host application's class: a quantity's value with the range it must stay in.
package star.common;

import star.base.neo.ScalarRange;

public class BoundedScalarInput {
    private final ScalarRange _range;
    private final double _value;
    private final Units _units;

    public BoundedScalarInput(ScalarRange range, ScalarPhysicalQuantity quantity) {
        this(range, quantity.getValue(), quantity.getUnits());
    }

    private BoundedScalarInput(ScalarRange range, double value, Units units) {
        _range = range;
        _value = value;
        _units = units;
    }

    public ScalarRange getRange() {
        return _range;
    }

    public double getValue() {
        return _value;
    }

    public Units getUnits() {
        return _units;
    }

    /** The same input holding another value. */
    public BoundedScalarInput withValue(double value) {
        return new BoundedScalarInput(_range, value, _units);
    }
}
