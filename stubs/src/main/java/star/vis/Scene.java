// Stand-in for the host application's class: a scene, here a plain named object with no renderer.
package star.vis;

import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

public class Scene extends SimulationObject implements Animateable {
    public Scene(ClientServerObjectKey key) {
        super(key);
    }
}
