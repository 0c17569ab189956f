package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Default headers are built once in the static initializer. LinkedHashMap keeps them in insertion
 * order.
 */
public final class RequestHeaders {

    public static final RequestHeaders INSTANCE = new RequestHeaders();

    /**
     * Membership is exact string equality, so paths must match these literals character for
     * character.
     */
    public static final HashSet<String> allowedPaths = SetUtils.newHashSetOf(
            "/v1/orders/create",
            "/v1/subscriptions/get",
            "/v1/subscriptions/restore",
            "/v1/subscriptions/bindGP",
            "/v1/subscriptions/freeTrial"
    );

    public static final LinkedHashMap<String, String> headers;
    public static final KeyProvider headerLock;
    /**
     * Not final, but X-EP copies it once during initialization, so later writes leave the header
     * unchanged.
     */
    public static String platCodes;

    public static final NamedKey cipherHeader;
    public static final NamedKey requestIdHeader;

    static {
        headers = new LinkedHashMap<>();
        headerLock = new KeyProvider();

        BuildInfo buildInfo = BuildInfo.INSTANCE;
        buildInfo.getClass();
        headers.put("User-Agent", ClientInfo.userAgent);

        // 本地化信息
        LocaleInfo localeInfo = LocaleInfo.INSTANCE;
        localeInfo.getClass();
        // The language tag is captured at class initialization, so later locale changes never
        // reach this header.
        headers.put("Accept-Language", Locale.getDefault().toLanguageTag());

        AppHolder appHolder = AppHolder.INSTANCE; // 应用信息
        appHolder.getClass();
        AppEnvironment environment = AppHolder.environment;
        environment.getClass();

        headers.put("X-Version", String.valueOf(86));
        AppEnvironment environment2 = AppHolder.environment;
        environment2.getClass();

        headers.put("X-App-Id", String.valueOf(1));
        AppEnvironment environment3 = AppHolder.environment;
        String channel = environment3.getChannel();

        // A null channel is sent as an empty value rather than leaving the header out.
        headers.put("X-App-Channel", channel == null ? "" : channel);

        DeviceInfo deviceInfo = new DeviceInfo();
        headers.put("X-Device-Platform", String.valueOf(deviceInfo.platform.code));

        headers.put("X-Device-Name", ClientInfo.deviceName);

        DeviceIdProvider idProvider = DeviceIdProvider.INSTANCE;
        headers.put("X-Device-Id", idProvider.getDeviceId());

        DeviceInfo devInfo = new DeviceInfo();
        PlatformType platformType = devInfo.platform;

        // X-EP is "3" only on iOS and "2" for every other platform.
        if (platformType == PlatformType.IOS) {
            platCodes = "3";
        } else {
            platCodes = "2";
        }

        headers.put("X-EP", platCodes);

        KotlinClass cipher = ReflectionHelper.kotlinClass(StringCipher.class);
        JavaClass cipherClaOb = null;

        // A failed Java class lookup leaves a null in the ClassRef instead of failing class
        // initialization.
        try {
            cipherClaOb = ReflectionHelper.javaClassOf(StringCipher.class);
        } catch (Throwable ignored) {
        }

        ClassRef cipherRef = new ClassRef(cipher, cipherClaOb);
        cipherHeader = new NamedKey("cipher", cipherRef);

        KotlinClass stri = ReflectionHelper.kotlinClass(String.class);
        JavaClass claOb2 = null;

        try {
            claOb2 = ReflectionHelper.javaClassOf(String.class);
        } catch (Throwable ignored) {
        }

        ClassRef claRef2 = new ClassRef(stri, claOb2);
        requestIdHeader = new NamedKey("X-Request-Id", claRef2);
    }

    private RequestHeaders() {

    }

}
