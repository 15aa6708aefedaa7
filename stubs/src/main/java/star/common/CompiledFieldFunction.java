// Stand-in for the host application's class: a field function the host computes itself.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class CompiledFieldFunction extends FieldFunction {
    public CompiledFieldFunction(ClientServerObjectKey key) {
        super(key);
    }
}
