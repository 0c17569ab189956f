package unnamed;

public final class LongRange
{
    public static final int ZERO = 0;
    public final long start;
    public final long end;

    static {
        // Created for its side effects only; the instance is not kept.
        new LongRangeCompanion();
    }

    /**
     * Stores both bounds as given; start is not required to be at most end.
     */
    public LongRange(long s, long e)
    {
        this.start = s;
        this.end = e;
    }
}
