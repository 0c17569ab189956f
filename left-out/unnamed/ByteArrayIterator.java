/*
 * Walks a ByteString byte by byte from index 0. Its size is cached at construction, so hasNext and
 * nextByte compare against that fixed count.
 */
package unnamed;

public final class ByteArrayIterator extends ByteIteratorBase {
    public final ByteString source;
    public int position = 0;
    public final int size;

    public ByteArrayIterator(ByteString source) {
        this.source = source;
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        if (i < this.size) {
            this.position = i + 1;
            return this.source.byteAt(i);
        } else {
            // Past the end, throwing is left to IndexChecks.throwNoSuchElement; the 0 below is
            // returned only if that call returns.
            IndexChecks.throwNoSuchElement();
            return 0;
        }
    }
}
