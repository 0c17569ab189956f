/*
 * Header set with no entries: it reports itself empty, returns null for any name, and exposes the
 * shared empty key set, which toString also shows.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class EmptyHeaders implements DefaultedProvider {
  public static final EmptyHeaders INSTANCE = new EmptyHeaders();

  @Override public final boolean isEmpty() {
    return true;
  }

  @Override public final List getValues(String name) {
    return null;
  }

  @Override public final Set keys() {
    return EmptySets.EMPTY;
  }

  @Override public final String toString() {
    return "Headers " + EmptySets.EMPTY;
  }

  private EmptyHeaders() {
  }
}
