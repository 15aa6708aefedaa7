// Stand-in for the host application's class: a vector of doubles.
package star.base.neo;

import java.util.Collection;
import java.util.Vector;

public class DoubleVector extends Vector<Double> {
    public DoubleVector() {
    }

    public DoubleVector(Collection<Double> values) {
        super(values);
    }
}
