/*
 * Captures List<? extends Integer> as its superclass's type argument, which stays visible to
 * reflection.
 */
package unnamed;

import java.util.List;

public final class IntegerListTypeToken extends TypeCapture<List<? extends Integer>> {
}
