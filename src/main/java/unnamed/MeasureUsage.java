/*
 * Records where something was used: the measure block, the layout block, or neither.
 */
package unnamed;

public enum MeasureUsage {
   InMeasureBlock,
   InLayoutBlock,
   NotUsed;
}
