/*
 * Holds one shared AnimationSpec, built once when the class loads.
 */
package unnamed;

public abstract class ConstantsHolder6
{
    public static final AnimationSpec DEFAULT_CONFIG;
    
    static {
        DEFAULT_CONFIG = new AnimationSpec(15, Easings.DEFAULT, 2);
    }
}
