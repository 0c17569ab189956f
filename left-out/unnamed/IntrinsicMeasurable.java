/*
 * Measurement contract giving minimum and maximum intrinsic width for a given height.
 */
package unnamed;

public interface IntrinsicMeasurable {
   DefaultStyle DEFAULT = DefaultStyle.INSTANCE;

   int maxIntrinsicWidth(int height);

   int minIntrinsicWidth(int height);
}
