/*
 * Sets DEFAULT_VALUE to zero and builds one DefaultConstants during class initialization.
 */
package unnamed;

public abstract class Constants6 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new DefaultConstants(0);
    }
}
