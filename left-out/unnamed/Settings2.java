/*
 * Publishes DefaultOption.DEFAULT after creating an OptionFactory.
 */
package unnamed;

public abstract class Settings2 {
    public static final DefaultOption DEFAULT;

    static {
        new OptionFactory();
        DEFAULT = DefaultOption.DEFAULT;
    }
}
