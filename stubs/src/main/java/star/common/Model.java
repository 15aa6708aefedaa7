// Stand-in for the host application's class: a physics model (here the harmonic balance model).
package star.common;

import star.base.neo.ClientServerObjectKey;

public class Model extends SimulationObject {
    public Model(ClientServerObjectKey key) {
        super(key);
    }
}
