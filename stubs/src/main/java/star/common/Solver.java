// Stand-in for the host application's class: a solver (here the normal modes solver).
package star.common;

import star.base.neo.ClientServerObjectKey;

public class Solver extends SimulationObject {
    public Solver(ClientServerObjectKey key) {
        super(key);
    }
}
