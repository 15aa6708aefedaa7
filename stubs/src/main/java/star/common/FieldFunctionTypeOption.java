// Stand-in for the host application's class: the type of a field function.
package star.common;

public class FieldFunctionTypeOption {
    public enum Type { SCALAR, VECTOR, POSITION, ARRAY, RELATIVE_SCALAR, RELATIVE_VECTOR }

    private final Type _type;

    public FieldFunctionTypeOption(Type type) {
        _type = type;
    }

    public Type getType() {
        return _type;
    }

    /** The index of the selected type. */
    public int getSelected() {
        return _type.ordinal();
    }
}
