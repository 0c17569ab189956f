/*
 * Base type for IndexMapper implementations in which offer always throws
 * UnsupportedOperationException.
 */
package unnamed;

public abstract class NoOfferQueue implements IndexMapper {

    @Override
    public final boolean offer(Object o) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
