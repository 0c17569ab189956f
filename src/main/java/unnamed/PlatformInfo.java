package unnamed;

/**
 * The platform this build runs on: always Android.
 */
public final class PlatformInfo {
    public final Platform platform = Platform.ANDROID;
}
