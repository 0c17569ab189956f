/*
 * A stateless singleton subclass of AnimationSpecBase; the private constructor keeps instance the
 * only one.
 */
package unnamed;

public final class NoOpAnimationSpec extends AnimationSpecBase {

    public static final NoOpAnimationSpec instance = new NoOpAnimationSpec();

    private NoOpAnimationSpec() {
    }

}
