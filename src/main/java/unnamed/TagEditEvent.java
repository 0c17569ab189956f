package unnamed;

/**
 * Posted when the tags were edited.
 */
public final class TagEditEvent {
}
