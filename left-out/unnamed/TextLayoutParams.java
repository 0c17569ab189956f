/*
 * Bundle of a text source, its layout items, start, end, count and an enabled flag; the items
 * array reference is stored as given, not copied.
 */
package unnamed;

public final class TextLayoutParams {
   public final int count;
   public final int end;
   public final boolean enabled;
   public final int start;
   public final LayoutItem[] items;
   public final TextSource source;

   public TextLayoutParams(TextSource source, LayoutItem[] items, boolean enabled, int start, int end, int count) {
      this.source = source;
      this.items = items;
      this.enabled = enabled;
      this.start = start;
      this.end = end;
      this.count = count;
   }
}
