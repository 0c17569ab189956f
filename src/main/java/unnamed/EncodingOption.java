/*
 * Runtime-retained annotation with a value string, empty by default, and an encoding string that
 * defaults to "binary".
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingOption {
    String value() default "";
    String encoding() default "binary";
}
