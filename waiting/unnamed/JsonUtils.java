package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JsonUtils {

    /**
     * Every method below casts this value to JsonMapper, so createJsonMapper must keep returning a
     * JsonMapper.
     */
    public static final SynchronizedLazyImpl lazyGson =
            new SynchronizedLazyImpl(JsonUtils::createJsonMapper);
    public static final JavaType mapType =
            TypeFactory.constructParametricType(Map.class, String.class, String.class);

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
            return ((JsonMapper) lazyGson.getValue())
                    .getAdapter(cls, TypeAdapterKind.DEFAULT, null).decode(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Follows the same rule as fromJson: null on empty input or on failure. The elements are
     * decoded as String.
     */
    public static final List listFromJson(final String str) {
        final JavaType listType = TypeFactory.constructParametricType(List.class, String.class);
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            return (List) ((JsonMapper) lazyGson.getValue())
                    .getAdapter(listType).decode(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Both null input and an encode failure yield an empty string, never null.
     */
    public static final String toJson(final Object obj) {
        if (obj == null) {
            return "";
        }
        try {
            return ((JsonMapper) lazyGson.getValue())
                    .getAdapter(obj.getClass(), TypeAdapterKind.DEFAULT, null).encode(obj);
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
            final Map map = (Map) ((JsonMapper) lazyGson.getValue())
                    .getAdapter(mapType).decode(str);
            return map == null ? new HashMap() : map;
        } catch (Exception e) {
            return new HashMap();
        }
    }

    private static JsonMapper createJsonMapper() {
        return new JsonMapper(new JsonMapper.Config());
    }
}
