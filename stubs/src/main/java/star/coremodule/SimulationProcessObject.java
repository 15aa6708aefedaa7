// Stand-in for the host application's class: a running simulation and the node that shows it.
package star.coremodule;

import star.common.Simulation;
import star.common.ui.SimulationProcessNode;

public class SimulationProcessObject {
    private final Simulation _simulation;
    private final SimulationProcessNode _node;

    public SimulationProcessObject(Simulation simulation, SimulationProcessNode node) {
        _simulation = simulation;
        _node = node;
    }

    public Simulation getSimulation() {
        return _simulation;
    }

    public SimulationProcessNode getSimulationProcessNode() {
        return _node;
    }
}
