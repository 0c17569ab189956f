package unnamed;

/**
 * Posted on the event bus when the look of key rows changed, so lists redraw them.
 */
public final class KeyStyleEvent {
}
