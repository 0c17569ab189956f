/*
 * Holds the NONE constant, set to 0 in a static initializer.
 */
package unnamed;

public abstract class ConstantsHolder extends ConstantsBase
{
    public static final int NONE;

    static
    {
        NONE = 0;
    }
}
