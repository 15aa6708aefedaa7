// Stand-in for the host application's class: finds the simulation an object belongs to.
package star.coremodule;

import star.base.neo.ClientServerObject;
import star.common.RootObject;

public class ApplicationManager {
    private static final ApplicationManager SINGLETON = new ApplicationManager();

    public static ApplicationManager getSingleton() {
        return SINGLETON;
    }

    public RootObject getRootObject(ClientServerObject object) {
        ClientServerObject o = object;
        while (o.getParent() != null) {
            o = o.getParent();
        }
        return (RootObject) o;
    }
}
