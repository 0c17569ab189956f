/*
 * Immutable pair of two flags, screenOn and keyguardLocked, fixed by the constructor.
 */
package unnamed;

public final class BooleanPair {
    public final boolean screenOn;
    public final boolean keyguardLocked;

    public BooleanPair(boolean screenOn, boolean keyguardLocked) {
        this.screenOn = screenOn;
        this.keyguardLocked = keyguardLocked;
    }
}
