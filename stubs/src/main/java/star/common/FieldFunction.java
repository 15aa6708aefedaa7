// Stand-in for the host application's class: a field function of the simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "Field Function")
public class FieldFunction extends SimulationObject {
    public static final String TYPE_TAG = "Type";

    public FieldFunction(ClientServerObjectKey key) {
        super(key);
    }

    public FieldFunctionTypeOption getTypeOption() {
        return new FieldFunctionTypeOption((FieldFunctionTypeOption.Type) getProperty(TYPE_TAG));
    }
}
