package unnamed;

/**
 * Posted when a local backup has been imported.
 */
public final class ImportFromLocalEvent {
}
