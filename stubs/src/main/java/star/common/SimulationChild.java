// Stand-in for the host application's class: a direct child of the simulation shown in its tree.
package star.common;

public interface SimulationChild {
    boolean childVisible();

    int childOrder();
}
