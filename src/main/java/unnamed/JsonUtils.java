package unnamed;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class JsonUtils {

    /**
     * Every method below casts this value to Moshi, so createJsonMapper must keep returning a
     * Moshi.
     */
    public static final Lazy lazyGson = LazyKt.lazy(JsonUtils::createJsonMapper);
    public static final Type mapType =
            Types.newParameterizedType(Map.class, String.class, String.class);

    private JsonUtils() {
    }

    /**
     * Null or empty input and any decode failure all return null, so callers cannot tell malformed
     * JSON from absent JSON.
     */
    public static final Object fromJson(final String str, final Class cls) {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            return ((Moshi) lazyGson.getValue()).adapter(cls).fromJson(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Follows the same rule as fromJson: null on empty input or on failure. The elements are
     * decoded as String.
     */
    public static final List listFromJson(final String str) {
        final Type listType = Types.newParameterizedType(List.class, String.class);
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            return (List) ((Moshi) lazyGson.getValue()).adapter(listType).fromJson(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Both null input and an encode failure yield an empty string, never null. A list (an
     * ArrayList, which Moshi has no adapter for) is written as a JSON array of its elements.
     */
    public static final String toJson(final Object obj) {
        if (obj == null) {
            return "";
        }
        try {
            return ((Moshi) lazyGson.getValue()).adapter(obj instanceof List ? List.class : (Class) obj.getClass()).toJson(obj);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Never returns null. Empty input, a null decode result and a failure each give a new empty
     * HashMap.
     */
    public static final Map mapFromJson(final String str) {
        if (str == null || str.length() == 0) {
            return new HashMap();
        }
        try {
            final Map map = (Map) ((Moshi) lazyGson.getValue()).adapter(mapType).fromJson(str);
            return map == null ? new HashMap() : map;
        } catch (Exception e) {
            return new HashMap();
        }
    }

    private static Moshi createJsonMapper() {
        return new Moshi.Builder().build();
    }
}
