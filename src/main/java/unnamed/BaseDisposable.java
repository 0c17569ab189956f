/*
 * Abstract base that makes subclasses CoroutineScope implementations and leaves coroutineContext
 * to them.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class BaseDisposable implements CoroutineScope {
}
