// Stand-in for the host application's class: reads the @StarField text of the caller's field.
package star.locale;

import star.locale.annotation.StarField;

public class Localizer {
    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    /** The text of the @StarField on the calling class's field (or enum constant) of this name. */
    public static String getField(String name) {
        Class<?> caller = WALKER.getCallerClass();
        try {
            StarField field = caller.getDeclaredField(name).getAnnotation(StarField.class);
            return field == null ? name : field.value();
        } catch (NoSuchFieldException e) {
            return name;
        }
    }
}
