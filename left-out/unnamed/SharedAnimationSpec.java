/*
 * Provides one shared instance, INSTANCE; the private constructor prevents creating any other.
 */
package unnamed;

public final class SharedAnimationSpec extends AnimationSpecBase {
    public static final SharedAnimationSpec INSTANCE = new SharedAnimationSpec();

    private SharedAnimationSpec() {

    }
}
