package unnamed;

/**
 * Thrown when attempting to build a message when required fields are missing.
 */
public final class MissingRequiredFieldsException extends RuntimeException {
    /**
     * The message is fixed and never names the missing fields.
     */
    public MissingRequiredFieldsException() {
        super(
                "Message was missing required fields.  (Lite runtime could not determine "
                        + "which fields were missing).");
    }
}
