/*
 * Immutable pair of long start and end values; class loading also constructs a SpanDefaults.
 */
package unnamed;

public final class Span {

    public static final int DEFAULT_INDEX;
    public final long start;
    public final long end;

    static {
        DEFAULT_INDEX = 0;
        new SpanDefaults();
    }

    public Span(long start, long end) {
        this.start = start;
        this.end = end;
    }

}
