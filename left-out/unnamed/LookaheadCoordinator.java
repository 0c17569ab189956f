/*
 * Lookahead-side coordinator paired with one NodeWrapper. Density, font scale, layout node, layout
 * direction and parent data all come from that wrapper, and neighbours are found through its
 * links. It keeps its own position, measure result and copy of the alignment lines. Placing sets
 * the position, notifying the alignment owner and parent on a change, then places the measure
 * result's children. updateMeasureResult must run before placing, since requireMeasureResult
 * throws until a result is stored.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lookahead counterpart of a {@link NodeWrapper}: keeps its own position, measure result and
 * alignment lines.
 */
public abstract class LookaheadCoordinator extends NodeCoordinator implements LookaheadCapablePlaceable {
  @Override
  public final LayoutDirection getLayoutDirection() {
    return this.wrapped.layoutNode.layoutDirection;
  }

  @Override
  public final float getDensity() {
    return this.wrapped.getDensity();
  }

  @Override
  public final float getFontScale() {
    return this.wrapped.getFontScale();
  }

  @Override
  public final boolean isLookingAhead() {
    return true;
  }

  public final NodeWrapper wrapped;

  @Override
  public final NodeCoordinator getPrevious() {
    // getPrevious follows the wrapper's next link and returns null when there is none.
    NodeWrapper wrapped = this.wrapped.next;
    NodeCoordinator body = wrapped != null ? wrapped.getCoordinator() : null;
    return body;
  }

  @Override
  public final NodeCoordinator getNext() {
    NodeWrapper wrapped = this.wrapped.previous;
    NodeCoordinator body = wrapped != null ? wrapped.getCoordinator() : null;
    return body;
  }

  @Override
  public final LayoutNode getLayoutNode() {
    return this.wrapped.layoutNode;
  }

  public LookaheadCoordinator(NodeWrapper wrapper) {
    this.wrapped = wrapper;
    PackedOffset.ZERO.getClass();
    // The position starts at the zero offset.
    this.position = 0L;
    this.scope = new LookaheadScope(this);
    this.sizeCache = Caches.createCache();
  }

  public MeasureResult measureResult;

  public LinkedHashMap lookaheadCache;

  public long position;

  public final LookaheadScope scope;

  public final SizeCache sizeCache;

  @Override
  public final Object getParentData() {
    return this.wrapped.getParentData();
  }

  @Override
  public final void placeAt(long position, float zIndex, ErrorCallback layerBlock) {
    setPosition(position);
    // While isPlacing is set, only the position is recorded and the children are not placed again.
    if (isPlacing) {
      return;
    }
    placeLookahead();
  }

  @Override
  public final void placeAtCurrentPosition() {
    placeAt(this.position, 0.0F, null);
  }

  public final void setPosition(long position) {
    // Notifications fire only when the position actually changes. Unless measuring is in progress,
    // the placement below is updated even when the position is unchanged.
    if (!PackedOffset.areEqual(this.position, position)) {
      this.position = position;
      NodeWrapper wrapped = this.wrapped;
      AlignmentLinesOwner owner = wrapped.layoutNode.nodes.alignmentLinesOwner;
      if (owner != null) {
        owner.onPositionChanged();
      }
      NodeCoordinator.onChildPositionChanged(wrapped);
    }
    if (!this.isMeasuring) {
      // updatePlacement needs a measure result, so outside measuring this throws if none has been
      // stored yet.
      updatePlacement(requireMeasureResult());
    }
  }

  @Override
  public final long getPosition() {
    return this.position;
  }

  @Override
  public final Input getInput() {
    return this.scope;
  }

  @Override
  public final boolean hasMeasureResult() {
    return this.measureResult != null;
  }

  @Override
  public final MeasureResult requireMeasureResult() {
    MeasureResult result = this.measureResult;
    if (result == null) {
      throw MethodTypes.createException("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }
    return result;
  }

  public void placeLookahead() {
    requireMeasureResult().placeChildren();
  }

  /**
   * Stores the new measure result of {@code wrapped}, updates its measured size and copies the
   * alignment lines when they changed.
   */
  public static final void updateMeasureResult(LookaheadCoordinator wrapped,
                                               MeasureResult measureResult) {
    if (measureResult != null) {
      int width = measureResult.getWidth();
      // Width goes in the high 32 bits and height in the low 32. The mask keeps a negative height
      // from spilling into the width; for example, width 10 and height 20 pack to (10 << 32) | 20.
      long size = measureResult.getHeight() & 0xFFFFFFFFL | (long) width << 32;
      PackedSizeCompanion packedSize = PackedSize.Companion;
      wrapped.setMeasuredSize(size);
    } else {
      PackedSize.Companion.getClass();
      // A null result sets the measured size to zero.
      wrapped.setMeasuredSize(0L);
    }
    if (!Equality.areEqual(wrapped.measureResult, measureResult)) {
      if (measureResult != null) {
        Map map = wrapped.lookaheadCache;
        // Alignment lines are compared only when the old copy or the new result has any; two empty
        // sets skip the work.
        if ((map != null && !map.isEmpty()) ||
            !measureResult.getAlignmentLines().isEmpty()) {
          if (!Equality.areEqual(measureResult.getAlignmentLines(),
              wrapped.lookaheadCache)) {
            // On a change, the owner's alignment lines are notified first. Then the cached map is
            // created on first use and its contents are replaced with the new lines.
            wrapped.wrapped.layoutNode.nodes.alignmentLinesOwner.alignmentLines.onAlignmentsChanged();
            LinkedHashMap map2 = wrapped.lookaheadCache;
            if (map2 == null) {
              map2 = new LinkedHashMap();
              wrapped.lookaheadCache = map2;
            }
            map2.clear();
            map2.putAll(measureResult.getAlignmentLines());
          }
        }
      }
    }
    // The result is stored last, so the equality check above compares against the previous one.
    wrapped.measureResult = measureResult;
  }

  /**
   * Sums the positions from this delegate up to {@code wrapped} (exclusive), skipping bypassed
   * ones when {@code withBypass} is set.
   */
  public final long sumOffsetUntil(LookaheadCoordinator wrapped, boolean withBypass) {
    PackedOffset.ZERO.getClass();
    long result = 0;
    LookaheadCoordinator lookeahdLayoutDelegate = this;
    LookaheadCoordinator lookeahdLayoutDelegate2;
    // Walks from this coordinator through each wrapper's previous link until it reaches wrapped,
    // which is excluded from the sum. If wrapped is never reached, a null previous link throws
    // NullPointerException.
    for(lookeahdLayoutDelegate2 = lookeahdLayoutDelegate;
        !lookeahdLayoutDelegate2.equals(wrapped);
        lookeahdLayoutDelegate2 = lookeahdLayoutDelegate2.wrapped.previous.getCoordinator()) {
      // With withBypass false every position is added; with it true, bypassed coordinators are
      // left out.
      if (!lookeahdLayoutDelegate2.isBypassed || !withBypass) {
        result = PackedOffset.plus(result, lookeahdLayoutDelegate2.position);
      }
    }
    return result;
  }
}
