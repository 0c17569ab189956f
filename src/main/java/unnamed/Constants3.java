package unnamed;

/**
 * Holds no state; the public int constructor only delegates to the private one.
 */
public final class Constants3 {
    public Constants3(int marker) {
        this();
    }

    private Constants3() {
    }
}
