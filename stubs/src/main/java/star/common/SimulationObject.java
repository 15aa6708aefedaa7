// Stand-in for the host application's class: a named object of a simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.coremodule.ApplicationManager;

public class SimulationObject extends NamedObject implements SimulationProvider {
    public SimulationObject(ClientServerObjectKey key) {
        super(key);
    }

    public Simulation getSimulation() {
        return (Simulation) ApplicationManager.getSingleton().getRootObject(this);
    }
}
