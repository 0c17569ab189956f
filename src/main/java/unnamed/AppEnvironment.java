package unnamed;

/**
 * The environment the app runs in, as sent to the app's server.
 */
public final class AppEnvironment {
    /** The store channel of this build (the manifest's "channel"), or null. */
    public String getChannel() {
        return ChannelUtil.getChannel();
    }
}
