/*
 * Exposes a fixed array of four interpolator names; toString always returns "identity".
 */
package unnamed;

public class InterpolatorNames
{
    public static final String[] INTERPOLATOR_NAMES;
    
    static {
        // Creates an instance when the class loads and discards it.
        new InterpolatorNames();
        INTERPOLATOR_NAMES = new String[] { "standard", "accelerate", "decelerate", "linear" };
    }
    
    @Override
    public final String toString() {
        return "identity";
    }
}
