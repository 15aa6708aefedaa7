// Stand-in for the host application's class: the bounds of a numeric bean property.
package star.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarBeanBounded {
    double min() default Double.NEGATIVE_INFINITY;

    double max() default Double.POSITIVE_INFINITY;

    /** When true the bounds come from the bean's get&lt;Name&gt;Range() at each edit. */
    boolean dynamic() default false;
}
