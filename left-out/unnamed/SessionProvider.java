/*
 * Supplies a statement connection on request.
 */
package unnamed;

public interface SessionProvider {
    StatementConnection getSession();
}
