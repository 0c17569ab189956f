/*
 * Holds version 1 and a shared EmptyValue built with 0.
 */
package unnamed;

public abstract class Constants {
    public static final int VERSION = 1;
    public static final EmptyValue EMPTY = new EmptyValue(0);
}
