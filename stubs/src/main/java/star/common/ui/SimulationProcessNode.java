// Stand-in for the host application's class: the root node of a simulation's tree.
package star.common.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectNode;
import star.common.Simulation;
import star.coremodule.ui.SimulationView;

public class SimulationProcessNode extends ClientServerObjectNode {
    private final SimulationView _view;

    public SimulationProcessNode(Simulation simulation, SimulationView view) throws IntrospectionException {
        super(simulation, simulation);
        _view = view;
    }

    public SimulationView getSimulationView() {
        return _view;
    }
}
