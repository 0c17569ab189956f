/*
 * A final MessageHandler that declares no members of its own.
 */
package unnamed;

public final class EmptyHandler implements MessageHandler {
}
