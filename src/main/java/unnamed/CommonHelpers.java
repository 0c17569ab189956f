package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * Small helpers of the generated JSON adapters.
 */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static String buildString(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    /**
     * Writes the int value, then the name of the next key.
     */
    public static void writeIntThenName(int value, JsonAdapter adapter, JsonWriter writer, String next) throws IOException {
        adapter.toJson(writer, Integer.valueOf(value));
        writer.name(next);
    }
}
