// Stand-in for the host application's class: marks a property a screenplay can animate.
package star.common.screenplay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import star.common.screenplay.traits.ScreenplayProperty;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarBeanAnimationProperty {
    ScreenplayProperty screenplayProperty();
}
