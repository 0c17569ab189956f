/*
 * Wraps another iterator and passes each element through a function, in one of two modes chosen by
 * the constructor. Every method switches on kind to pick the owner's mapping function and its
 * remove behaviour.
 */
package unnamed;

import java.util.Iterator;

public final class MappedIterator implements Iterator, ScopedIterable {
    /**
     * 0 means built from a MappedIterable, any other value from a MultiIterable; it is fixed for
     * the iterator's life.
     */
    public final int kind;
    public final Object owner;
    public final Iterator delegate;

    public MappedIterator(MappedIterable mappedIterable) {
        this.kind = 0;
        this.owner = mappedIterable;
        this.delegate = mappedIterable.iterable.iterator();
    }

    public MappedIterator(MultiIterable multiIterable) {
        this.kind = 1;
        this.owner = multiIterable;
        this.delegate = ((SourceIterable) multiIterable.source).iterator();
    }


    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    public final Object next() {
        switch (this.kind) {
            case 0:
                Iterator it = this.delegate;
                return ((MappedIterable) this.owner).mapper.invoke(it.next());
            default:
                // In the MultiIterable mode the owner's delegate field, cast to ErrorCallback,
                // acts as the mapping function.
                return ((ErrorCallback) ((MultiIterable) this.owner).delegate).invoke(this.delegate.next());
        }
    }

    public final void remove() {
        switch (this.kind) {
            case 0:
                this.delegate.remove();
                return;
            default:
                // Only the MappedIterable mode forwards remove() to the underlying iterator; this
                // mode is read-only.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
