/*
 * Unchecked exception type with no members beyond those of RuntimeException.
 */
package unnamed;

public final class ControlFlowException extends RuntimeException {
}
