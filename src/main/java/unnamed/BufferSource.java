/*
 * Abstract source of bytes, read whole via readBytes or in chunks.
 */
package unnamed;

public abstract class BufferSource {
    public abstract byte[] readBytes();

    public abstract Iterable chunks();

    public abstract static class Options {}
}
