// Stand-in for the host application's class: something that knows its simulation.
package star.common;

public interface SimulationProvider {
    Simulation getSimulation();
}
