// Stand-in for the host application's class: the localisable text of a field or enum constant.
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarField {
    String value();
}
