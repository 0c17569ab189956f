/*
 * Holds one global static boolean flag plus a singleton instance.
 */
package unnamed;

public final class AppFlags {

    public static boolean enabled;

    public static final AppFlags instance = new AppFlags();

    private AppFlags() {
    }

}
