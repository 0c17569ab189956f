/*
 * Holds twelve static boolean flags, all set to true in the static initializer. That initializer
 * also builds one throwaway instance through the private constructor.
 */
package unnamed;

public final class FeatureFlags3 {
    /**
     * The values are assigned in the static block rather than at declaration, so they are not
     * compile-time constants. Callers therefore read them at run time, and changing a value needs
     * no recompiling of the callers.
     */
    public static final boolean featureFlag1;
    public static final boolean featureFlag2;
    public static final boolean featureFlag3;
    public static final boolean featureFlag4;
    public static final boolean featureFlag5;
    public static final boolean featureFlag6;
    public static final boolean featureFlag7;
    public static final boolean featureFlag8;
    public static final boolean featureFlag9;
    public static final boolean featureFlag10;
    public static final boolean featureFlag11;
    public static final boolean featureFlag12;

    static {
        new FeatureFlags3();
        featureFlag1 = true;
        featureFlag2 = true;
        featureFlag3 = true;
        featureFlag4 = true;
        featureFlag5 = true;
        featureFlag6 = true;
        featureFlag7 = true;
        featureFlag8 = true;
        featureFlag9 = true;
        featureFlag10 = true;
        featureFlag11 = true;
        featureFlag12 = true;
    }

    private FeatureFlags3() {}
}
