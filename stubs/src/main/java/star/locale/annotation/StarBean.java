// Stand-in for the host application's class: the display name, hint and icon of a bean class.
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarBean {
    String display();

    String hint() default "";

    String visualId() default "";
}
