/*
 * Computes the anchor for a selection handle dragged to an offset by snapping it to one end of the
 * word at that offset, kept within the line held by currentLine. The word's bounds come from the
 * layout packed into one long. They are clamped to that line, then chosen using the previous
 * offset and the handle's direction.
 */
package unnamed;

public final class SelectionOffsetProvider implements Func0 {
   public final SelectableInfo selectableInfo;
   public final int offset;
   public final int previousOffset;
   public final SelectionState selection;
   public final Object currentLine;

   public SelectionOffsetProvider(SelectableInfo selectableInfo, int offset, int previousOffset, SelectionState selection, StateValue currentLine) {
      this.selectableInfo = selectableInfo;
      this.offset = offset;
      this.previousOffset = previousOffset;
      this.selection = selection;
      this.currentLine = currentLine;
   }

   @Override
   public final Object invoke() {
      SelectableInfo info = this.selectableInfo;
      TextLayoutInfo layout = (TextLayoutInfo)info.layoutResult;
      int line = ((Number)((StateValue)this.currentLine).getValue()).intValue();
      SelectionState selection = this.selection;
      boolean isStartHandle = selection.isStartHandle;
      boolean crossed = selection.getCrossStatus() == CrossState.CROSSED;
      int offset = this.offset;
      long wordBoundary = layout.wordBoundary(offset);
      MultiParagraphInfo paragraphs = layout.paragraphs;
      PackedRangeCompanion rangeCompanion = PackedRange.Companion;
      // The start is in the high 32 bits and the end in the low 32 bits; for example,
      // 0x0000000500000009 gives start 5 and end 9.
      int start = (int)(wordBoundary >> 32);
      int end = (int)(4294967295L & wordBoundary);
      int startLine = paragraphs.lineForOffset(start);
      int lineCount = paragraphs.lineCount;
      // Clamp the word boundary to the current line.
      if (startLine != line) {
         // A line past the last one falls back to the last line, which keeps the index in range.
         start = line >= lineCount ? layout.lineStart(lineCount - 1) : layout.lineStart(line);
      }
      if (paragraphs.lineForOffset(end) != line) {
         end = line >= lineCount ? paragraphs.lineEnd(lineCount - 1, false) : paragraphs.lineEnd(line, false);
      }
      int previousOffset = this.previousOffset;
      // When one end equals the previous offset, the other end is returned, so the handle moves to
      // the word edge it was not already on.
      if (start == previousOffset) {
         return info.anchorAt(end);
      }
      if (end == previousOffset) {
         return info.anchorAt(start);
      }
      // For an uncrossed start handle the test is offset > end, which usually picks start; for an
      // uncrossed end handle it is offset >= start, which usually picks end; crossing swaps the
      // two.
      return info.anchorAt((isStartHandle ^ crossed ? offset > end : offset >= start) ? end : start);
   }
}
