/*
 * Checked exception carrying only a message, with no cause.
 */
package unnamed;

public final class StoreException extends Exception {

    public StoreException(String message) {
        super(message);
    }

}
