/*
 * Builds, once at class load, a lookup table from TypeVariance constants to case numbers used by
 * switches over that enum.
 */
package unnamed;

public abstract class VarianceSwitchMap {
    // Maps enum ordinals to switch case indices
    public static final int[] $SwitchMap$unnamed$TypeVariance;

    static {
        // The table has one slot per enum constant, and slots that are never set stay zero. Each
        // assignment sits in its own try, so a NoSuchFieldError skips only that slot.
        int[] is = new int[TypeVariance.values().length];
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TypeVariance = is;
    }
}
