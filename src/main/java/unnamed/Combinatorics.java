/*
 * Integer counting helpers. combinations computes n choose r. encodeWidths turns a list of element
 * widths into one number by adding, for each element but the last, the count of width combinations
 * that come before it. That count is reduced where a width would exceed maxWidth and, with
 * noNarrow, where no width-1 element has been seen.
 */
package unnamed;

public final class Combinatorics {
   private Combinatorics() {}

   public static int combinations(int n, int r) {
      // Stops at the larger of r and n-r so the fewest factors are multiplied. For C(5,2), r
      // becomes 3 and smaller becomes 2, and the loop gives 5/1 = 5, then 20/2 = 10.
      int smaller = n - r;
      if (smaller > r) {
         int swap = r;
         r = smaller;
         smaller = swap;
      }
      int result = 1;
      int divisor = 1;
      while (n > r) {
         result *= n;
         if (divisor <= smaller) {
            // After k steps the result equals C(n, k), so each division is exact. Products beyond
            // the int range wrap.
            result /= divisor;
            divisor++;
         }
         n--;
      }
      while (divisor <= smaller) {
         result /= divisor;
         divisor++;
      }
      return result;
   }

   public static int encodeWidths(int[] widths, int maxWidth, boolean noNarrow) {
      int remaining = 0;
      for (int width : widths) {
         remaining += width;
      }
      int length = widths.length;
      int bar = 0;
      int value = 0;
      int narrowMask = 0;
      while (true) {
         int lastBar = length - 1;
         // The loop ends before the last element, so that element adds nothing to the value.
         if (bar >= lastBar) {
            return value;
         }
         int barBit = 1 << bar;
         // A bit stays set for each element of width 1. The current element's bit is cleared after
         // its first width step, so narrowMask is 0 only when no element so far has width 1.
         narrowMask |= barBit;
         int elementWidth = 1;
         while (elementWidth < widths[bar]) {
            int rest = remaining - elementWidth;
            int barsLeft = length - bar;
            int slots = barsLeft - 2;
            int subValue = combinations(rest - 1, slots);
            if (noNarrow && (narrowMask == 0)) {
                int barsAfter = barsLeft - 1;
                if (rest - barsAfter >= barsAfter) {
                    subValue -= combinations(rest - barsLeft, slots);
                }
            }
            // With more than two elements left, patterns whose largest width exceeds maxWidth are
            // subtracted. With two left, the one pattern is dropped when rest exceeds maxWidth.
            if (barsLeft - 1 > 1) {
               int lessValue = 0;
               for (int largest = rest - slots; largest > maxWidth; largest--) {
                  lessValue += combinations(((rest - largest) - 1), barsLeft - 3);
               }
               subValue -= (lastBar - bar) * lessValue;
            } else if (rest > maxWidth) {
               subValue--;
            }
            value += subValue;
            elementWidth++;
            narrowMask &= ~barBit;
         }
         remaining -= elementWidth;
         bar++;
      }
   }
}
