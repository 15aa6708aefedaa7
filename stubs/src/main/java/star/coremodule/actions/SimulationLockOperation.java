// Stand-in for the host application's class: an operation on a simulation; execute() runs it, then finish().
package star.coremodule.actions;

import star.coremodule.SimulationProcessObject;

public abstract class SimulationLockOperation extends RootLockOperation {
    private final SimulationProcessObject _simulationProcessObject;

    public SimulationLockOperation(SimulationProcessObject simulationProcessObject) {
        _simulationProcessObject = simulationProcessObject;
    }

    public SimulationProcessObject getSimulationProcessObject() {
        return _simulationProcessObject;
    }

    public void execute() {
        performAction();
        finish();
    }

    public void finish() {
    }
}
