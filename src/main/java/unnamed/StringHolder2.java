/*
 * Mutable holder for one String value, null until assigned.
 */
package unnamed;

public class StringHolder2 {
   public String value;
}
