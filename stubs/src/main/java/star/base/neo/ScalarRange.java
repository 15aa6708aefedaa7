// Stand-in for the host application's class: a min..max range, integral or not.
package star.base.neo;

import star.common.Units;

public class ScalarRange {
    private double _min;
    private double _max;
    private boolean _integral;

    public ScalarRange(double min, double max) {
        _min = min;
        _max = max;
    }

    public double getMin() {
        return _min;
    }

    public double getMax() {
        return _max;
    }

    public void setMin(double min) {
        _min = min;
    }

    public void setMax(double max) {
        _max = max;
    }

    public void setIntegral(boolean integral) {
        _integral = integral;
    }

    public boolean contains(double value) {
        return value >= _min && value <= _max;
    }

    /** This SI range in the given units. */
    public ScalarRange convertOutput(Units units) {
        ScalarRange range = new ScalarRange(_min / units.getFactor(), _max / units.getFactor());
        range.setIntegral(_integral);
        return range;
    }
}
