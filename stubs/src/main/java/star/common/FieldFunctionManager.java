// Stand-in for the host application's class: the simulation's field functions.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObject;
import star.locale.annotation.StarBean;

@StarBean(display = "Field Functions")
public class FieldFunctionManager extends SimulationObjectManager<FieldFunction> {
    public FieldFunctionManager(ClientServerObjectKey key) {
        super(key);
    }

    public FieldFunction getFunction(String name) {
        ClientServerObject function = getObject(name);
        return (FieldFunction) function;
    }
}
