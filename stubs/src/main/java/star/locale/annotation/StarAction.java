// Stand-in for the host application's class: the menu text of an action ("&" marks the mnemonic).
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarAction {
    String display();

    String hint() default "";
}
