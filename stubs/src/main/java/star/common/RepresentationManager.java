// Stand-in for the host application's class: the simulation's representations.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "Representations")
public class RepresentationManager extends SimulationObjectManager<Representation> implements SimulationChild {
    public RepresentationManager(ClientServerObjectKey key) {
        super(key);
    }

    public boolean childVisible() {
        return true;
    }

    public int childOrder() {
        return 80;
    }

    public FvRepresentation getDefaultFvRepresentation() {
        return (FvRepresentation) getObjects().iterator().next();
    }
}
