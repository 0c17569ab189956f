package unnamed;

/**
 * The platform the app runs on; code is what the app's server is sent for it (X-EP uses the same
 * numbers: 2 for Android, 3 for iOS).
 */
public enum Platform {
    ANDROID(2),
    IOS(3);

    public final int code;

    Platform(int code) {
        this.code = code;
    }
}
