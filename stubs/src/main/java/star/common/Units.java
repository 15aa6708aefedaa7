// Stand-in for the host application's class: a unit, its name and its factor to SI.
package star.common;

public class Units {
    private final String _name;
    private final double _factor;

    public Units(String name, double factor) {
        _name = name;
        _factor = factor;
    }

    public String getPresentationName() {
        return _name;
    }

    public double getFactor() {
        return _factor;
    }

    @Override
    public String toString() {
        return _name;
    }
}
