/*
 * Hamcrest matcher, shared through the single INSTANCE, that accepts only String values that are
 * neither null nor empty.
 */
package unnamed;

import android.text.TextUtils;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;

public final class NonEmptyStringMatcher extends BaseMatcher {
    public static final NonEmptyStringMatcher INSTANCE = new NonEmptyStringMatcher();

    private NonEmptyStringMatcher() {
    }

    @Override
    public final void describeTo(Description description) {
        description.appendText("is not a null or empty string");
    }

    @Override
    public final boolean matches(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof String)) {
            return false;
        }
        // XOR with true inverts TextUtils.isEmpty, so "a" matches and "" does not. A non-String
        // value such as a StringBuilder fails even when it has text.
        return (TextUtils.isEmpty((String) obj) ^ true);
    }
}
