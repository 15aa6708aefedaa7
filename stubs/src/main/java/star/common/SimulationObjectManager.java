// Stand-in for the host application's class: a manager of simulation objects.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.coremodule.ApplicationManager;

public class SimulationObjectManager<T> extends ClientServerObjectManager<T> implements SimulationProvider {
    public SimulationObjectManager(ClientServerObjectKey key) {
        super(key);
    }

    public Simulation getSimulation() {
        return (Simulation) ApplicationManager.getSingleton().getRootObject(this);
    }
}
