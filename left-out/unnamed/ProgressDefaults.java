/*
 * Holds constant progress bounds of 0 and 1 and a default size of 6, all set in the static block.
 */
package unnamed;

public final class ProgressDefaults {
    /**
     * The only instance, since the constructor is private.
     */
    public static final ProgressDefaults INSTANCE = new ProgressDefaults();
    public static final float MIN_PROGRESS;
    public static final float MAX_PROGRESS;
    public static final float DEFAULT_SIZE;

    static {
        DpUnitCompanion companion = DpUnit.Companion;
        MIN_PROGRESS = (float) 0.0;
        MAX_PROGRESS = (float) 1.0;
        DEFAULT_SIZE = (float) 6.0;
    }

    private ProgressDefaults() {
    }
}
