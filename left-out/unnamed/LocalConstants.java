/*
 * Provider2 extension exposing EmptyTag.INSTANCE as its shared DEFAULT_SCOPE constant.
 */
package unnamed;

public interface LocalConstants extends Provider2 {

    public static final EmptyTag DEFAULT_SCOPE = EmptyTag.INSTANCE;
}
