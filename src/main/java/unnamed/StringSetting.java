package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained annotation carrying a string value and a flag for non-ASCII values, which
 * defaults to false.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface StringSetting {
    String value();

    boolean allowUnsafeNonAsciiValues() default false;
}
