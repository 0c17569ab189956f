/*
 * Runtime-retained annotation naming a binder class, with DefaultBinder as the default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassBinding {
    Class with() default DefaultBinder.class;
}
