package unnamed;

/**
 * Marks the toolkit's own adapters and layout managers.
 */
public interface RecyclerMarker {
}
