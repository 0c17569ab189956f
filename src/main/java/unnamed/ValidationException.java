/*
 * A checked exception that carries only a message string.
 */
package unnamed;

public final class ValidationException extends Exception {
    public ValidationException(String str) {
        super(str);
    }
}
