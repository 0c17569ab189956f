/*
 * Reads once, at class load, whether the system property io.ktor.internal.disable.sfg equals
 * "true".
 */
package unnamed;

public abstract class ProcessFlags {

    public static final boolean SFG_DISABLED = Equality.areEqual(System.getProperty("io.ktor.internal.disable.sfg"), "true");
}
