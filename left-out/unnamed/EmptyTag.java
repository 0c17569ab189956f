/*
 * Single shared AnimationSpecBase instance; the private constructor allows no others.
 */
package unnamed;

public final class EmptyTag extends AnimationSpecBase {
    public static final EmptyTag INSTANCE = new EmptyTag();

    private EmptyTag() {
        super();
    }
}
