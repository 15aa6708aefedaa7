// Stand-in for the host application's class: something that knows its running simulation.
package star.coremodule;

public interface SimulationProcessObjectProvider {
    SimulationProcessObject getSimulationProcessObject();
}
