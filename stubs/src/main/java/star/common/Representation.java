// Stand-in for the host application's class: a representation of the simulation's data.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class Representation extends SimulationObject {
    public Representation(ClientServerObjectKey key) {
        super(key);
    }
}
