// Stand-in for the host application's class: an enum stored by its own int code.
package star.base.neo;

public interface SerializableEnum {
    int getValue();

    class Utils {
        public static <E extends Enum<E> & SerializableEnum> Object getElement(Class<E> type, int value) {
            for (E e : type.getEnumConstants()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return null;
        }
    }
}
