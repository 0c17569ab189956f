/*
 * Holds one shared default Range from 2048 to 4098.
 */
package unnamed;

public abstract class Constants4 {
    public static final Range DEFAULT_RANGE = new Range(2048, 4098);
}
