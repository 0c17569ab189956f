package unnamed;

/**
 * Posted on the event bus when the vault's data changed as a whole (a sync, an import or a
 * restore), so lists load again.
 */
public final class KeyDataEvent {
}
