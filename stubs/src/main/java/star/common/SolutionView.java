// Stand-in for the host application's class: a view of a solution (current, recorded, harmonic balance, modes).
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "Solution View", visualId = "SolutionViewIcon")
public class SolutionView extends SimulationObject {
    public SolutionView(ClientServerObjectKey key) {
        super(key);
    }
}
