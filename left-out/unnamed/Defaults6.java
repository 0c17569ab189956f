/*
 * Holds one shared default Config, built with argument 0.
 */
package unnamed;

public final class Defaults6
{
    public static final Config DEFAULT = new Config(0);
}
