package unnamed;

public final class EmptyMarker implements Marker2
{
    // The argument is not used.
    public EmptyMarker(int unused)
    {
        // Forwards to the private constructor, so the int is discarded and nothing is stored.
        this();
    }

    private EmptyMarker()
    {
    }
}
