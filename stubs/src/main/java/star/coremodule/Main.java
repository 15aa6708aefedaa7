// Stand-in for the host application's start: a new simulation in its window.
package star.coremodule;

import java.awt.EventQueue;
import java.beans.IntrospectionException;

import star.common.Simulation;
import star.coremodule.ui.SimulationView;

public class Main {
    public static void main(String[] args) {
        EventQueue.invokeLater(() -> {
            try {
                SimulationView.open(new Simulation());
            } catch (IntrospectionException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
