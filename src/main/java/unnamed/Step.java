/*
 * Single-method step that takes an input and a Continuation and returns Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Step {
    Object apply(Object input, Continuation next);
}
