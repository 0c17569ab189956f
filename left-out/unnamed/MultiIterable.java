/*
 * Iterable that picks its iterator type from kind on each iterator() call and passes itself in, so
 * the iterator can read source and delegate; each call builds a new iterator.
 */
package unnamed;

import java.util.Iterator;

public final class MultiIterable implements Traversable {
    public final int kind;
    public final Object source;
    public final Mapper delegate;

    public MultiIterable(Object source, Mapper delegate, int kind) {
        this.kind = kind;
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new MatcherSequenceIterator(this);
            case 1:
                return new FilteredIterator(this);
            case 2:
                return new ZipIterator(this);
            // Any kind other than 0, 1 or 2, negatives included, lands here.
            default:
                return new MappedIterator(this);
        }
    }
}
