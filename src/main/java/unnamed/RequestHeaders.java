/*
 * Builds, once during class initialization, fixed HTTP header values for the client, app and
 * device, along with a set of API paths and two typed ktor attribute keys. The LinkedHashMap keeps
 * headers in the order they are put, and each value is read only at initialization, so later
 * changes to its source are not reflected. platCodes is kept as a static field and also written as
 * the X-EP header.
 */
package unnamed;

import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class RequestHeaders {

    public static final RequestHeaders INSTANCE = new RequestHeaders();

    /**
     * Fixed paths for the order and subscription endpoints; this class only declares them.
     */
    public static final HashSet<String> allowedPaths = SetsKt.hashSetOf(
            "/v1/orders/create",
            "/v1/subscriptions/get",
            "/v1/subscriptions/restore",
            "/v1/subscriptions/bindGP",
            "/v1/subscriptions/freeTrial"
    );

    public static final LinkedHashMap<String, String> headers;
    public static final KeyProvider headerLock;
    public static String platCodes;

    public static final AttributeKey cipherHeader;
    public static final AttributeKey requestIdHeader;

    static {
        headers = new LinkedHashMap<>();
        headerLock = new KeyProvider();

        headers.put("User-Agent", ClientInfo.userAgent);

        // 本地化信息
        // The language tag is captured at class initialization, so later locale changes never
        // reach this header.
        headers.put("Accept-Language", Locale.getDefault().toLanguageTag());

        AppHolder appHolder = AppHolder.INSTANCE; // 应用信息
        // The getClass calls on AppHolder and its environment only raise a NullPointerException if
        // either is null; their results are not used.
        appHolder.getClass();
        AppEnvironment environment = AppHolder.environment;
        environment.getClass();

        // The version and the app id are set as the constants 86 and 1, not read from the
        // environment.
        headers.put("X-Version", String.valueOf(86));
        AppEnvironment environment2 = AppHolder.environment;
        environment2.getClass();

        headers.put("X-App-Id", String.valueOf(1));
        AppEnvironment environment3 = AppHolder.environment;
        String channel = environment3.getChannel();

        // A null channel is sent as an empty string, so the header is always present.
        headers.put("X-App-Channel", channel == null ? "" : channel);

        PlatformInfo deviceInfo = new PlatformInfo();
        headers.put("X-Device-Platform", String.valueOf(deviceInfo.platform.code));

        headers.put("X-Device-Name", ClientInfo.deviceName);

        DeviceIdProvider idProvider = DeviceIdProvider.INSTANCE;
        headers.put("X-Device-Id", idProvider.getDeviceId());

        PlatformInfo devInfo = new PlatformInfo();
        Platform platformType = devInfo.platform;

        // Any platform other than IOS, null included, maps to "2".
        if (platformType == Platform.IOS) {
            platCodes = "3";
        } else {
            platCodes = "2";
        }

        headers.put("X-EP", platCodes);

        KClass cipher = Reflection.getOrCreateKotlinClass(StringCipher.class);
        KType cipherClaOb = null;

        // A failed Kotlin type lookup leaves a null in the TypeInfo instead of failing class
        // initialization.
        try {
            cipherClaOb = Reflection.typeOf(StringCipher.class);
        } catch (Throwable ignored) {
        }

        // Each key pairs a name with a TypeInfo built from its Kotlin class and type, so values
        // under "cipher" are typed as StringCipher and values under "X-Request-Id" as String.
        TypeInfo cipherRef = new TypeInfo(cipher, cipherClaOb);
        cipherHeader = new AttributeKey("cipher", cipherRef);

        KClass stri = Reflection.getOrCreateKotlinClass(String.class);
        KType claOb2 = null;

        try {
            claOb2 = Reflection.typeOf(String.class);
        } catch (Throwable ignored) {
        }

        TypeInfo claRef2 = new TypeInfo(stri, claOb2);
        requestIdHeader = new AttributeKey("X-Request-Id", claRef2);
    }

    private RequestHeaders() {

    }

}
