/*
 * Member-less class reachable only through its single INSTANCE.
 */
package unnamed;

public final class Defaults2
{
    public static final Defaults2 INSTANCE = new Defaults2();

    private Defaults2() {}
}
