// Stand-in for the host application's class: marks a getter shown on the property sheet.
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarBeanProperty {
    String display();

    String hint() default "";

    int index() default 100;

    boolean readOnly() default false;

    boolean expert() default false;

    Class<?> editor() default Object.class;

    String link() default "";

    BooleanValue[] booleanValues() default {};

    @Retention(RetentionPolicy.RUNTIME)
    @interface BooleanValue {
        String key();

        boolean value();
    }
}
