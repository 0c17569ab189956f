/*
 * Iterator that splits a character sequence around the matches a supplied function finds, and
 * yields the ranges between those matches. matchState tracks progress: -1 means the next item is
 * not computed yet, 1 means nextItem holds it, and 0 means iteration is over. hasNext and next
 * compute lazily through calculateNext. searchIndex marks where the current piece starts, and
 * nextStart marks where the next search begins; a nextStart of -1 ends the sequence after the last
 * piece. Only kind 0, built from a MultiIterable, iterates; for any other kind, hasNext and next
 * throw.
 */
package unnamed;

import java.util.Iterator;

public final class MatcherSequenceIterator implements Iterator, ScopedIterable {
    public Object nextItem;
    public int nextStart;
    public final int kind;
    public final Object input;
    public int matchState;
    public int searchIndex;

    public MatcherSequenceIterator(MultiIterable input) {
       kind = 0;
       this.input = input;
       matchState = -1;
       final var iteratee = (CharSequence) input.source;
       final var  startIndex = 0;
       // A start of 0 clamped into 0..length always stays 0.
       final var normalizedStart = IntRangeUtils.coerceIn(startIndex, 0, iteratee.length());
       searchIndex = normalizedStart;
       nextStart = normalizedStart;
    }

    public MatcherSequenceIterator(GroupTable table, int index, GroupInfo info, GroupPath path) {
        kind = 1;
        nextItem = table;
        matchState = index;
        input = path;
        searchIndex = table.modCount;
    }

    @Override
    public boolean hasNext() {
        switch(kind) {
           case 0:
                if (matchState == -1) this.calculateNext();
                return matchState == 1;
            default: throw null;
        }
    }

    @Override
    public Object next() {
        switch(kind) {
           case 0:
                if (matchState == -1) this.calculateNext();
                MatchItem result;
                if (matchState != 0) {
                   result = (MatchItem) this.nextItem;
                   // Resetting to -1 makes the next hasNext or next compute the following piece.
                   nextItem = null;
                   matchState = -1;
                } else {
                   EmptyIteratorHelper.throwNoSuchElement();
                   result = null;
                }
                return result;
            default: throw null;

        }
    }

    public void calculateNext() {
        final var c = (MultiIterable) this.input;
        final var iteratee = (CharSequence) c.source;
        final var startIndex = nextStart;

        if (startIndex < 0) {
            matchState = 0;
            nextItem = null;
            return;
        }

        // Past the end, the tail from searchIndex to the last index becomes the final piece, and
        // nextStart -1 stops further searching.
        if (startIndex > iteratee.length()) {
            nextItem = new MatchItem(searchIndex, StringUtils.lastIndex(iteratee), 1);
            nextStart = -1;
            matchState = 1;
            return;

        } else {
            final Function2 nextMatchFun = (Function2) c.delegate;
            // The function gets the text and the search start, and returns the match start and
            // length, or null when no match remains.
            final var match = (MatchRange) nextMatchFun.invoke(iteratee, nextStart);
            if (match == null) {
                nextItem = new MatchItem(searchIndex, StringUtils.lastIndex(iteratee), 1);
                nextStart = -1;
                matchState = 1;
                return;
            } else {
                final var matchedStartIndex = ((Number) match.first).intValue();
                final var matchLength = ((Number) match.second).intValue();

                // Example: for "a,b" with a match at 1 of length 1, the piece is 0 until 1 and
                // both indexes move to 2. The next search finds nothing, so the final piece runs
                // from 2 to the last index, 2.
                this.nextItem = IntRangeUtils.until(searchIndex, matchedStartIndex);
                this.searchIndex = matchedStartIndex + matchLength;
                // an empty match moves the search one further so it is not found again
                this.nextStart = this.searchIndex + (matchLength == 0 ? 1 : 0);

                matchState = 1;
            }
        }

    }

    @Override
    public void remove() {
        switch(kind) {
           case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
           default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }


}
