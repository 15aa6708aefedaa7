// Stand-in for the host application's class: a region (3D) or boundary (2D) of the simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "Part")
public class Part extends SimulationObject {
    public static final String DIMENSION_TAG = "Dimension";

    public Part(ClientServerObjectKey key) {
        super(key);
    }

    public boolean isRegion() {
        return getInt(DIMENSION_TAG) == 3;
    }
}
