/*
 * Orders NamedEntry objects by their name field through TextComparison.compare; any other object
 * type fails the cast with ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      String firstName = ((NamedEntry)first).name;
      String secondName = ((NamedEntry)second).name;
      return TextComparison.compare(firstName, secondName);
   }
}
