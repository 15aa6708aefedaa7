// Stand-in for the host application's class: gives a value range.
package star.vis;

import star.base.neo.ScalarRange;

public interface RangeProvider {
    ScalarRange getRangeDirect();

    ScalarRange getRangeQuery();
}
