/*
 * Immutable code and message pair; the constructor does not check message for null.
 */
package unnamed;

/**
 * Code and message
 */
public final class StatusInfo {

    public final int code;
    public final String message;

    public StatusInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
