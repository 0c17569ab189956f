/*
 * Abstract base that gives subclasses a cachedSize field starting at zero.
 */
package unnamed;

public abstract class MessageBase {
   protected int cachedSize = 0;
}
