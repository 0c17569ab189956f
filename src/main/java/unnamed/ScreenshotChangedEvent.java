package unnamed;

/**
 * Posted on the EventBus when the screenshot setting changed, so every open window can set or
 * clear FLAG_SECURE.
 */
public final class ScreenshotChangedEvent {
    public final boolean enabled;

    public ScreenshotChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
