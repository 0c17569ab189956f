/*
 * Holds only a zero constant; its static initializer creates a ThreadLocal that is not kept.
 */
package unnamed;

public final class ThreadLocalHolder2 {
    public static final int NONE = 0;

    private ThreadLocalHolder2() {
    }

    static {
        new ThreadLocal<>();
    }
}
