/*
 * Converts ThemeMode to and from a JSON integer for Gson, reading through ThemeStyleParser.parse
 * and writing the mode's code field.
 */
package toolkit.ui.theme;

import java.lang.reflect.Type;

import unnamed.ThemeMode;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class ThemeStyleAdapter implements JsonSerializer, JsonDeserializer {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public ThemeMode deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context) {
        int value;
        // A Java null is read as 0, which parse turns into AUTO, as it does any number other than
        // 1, 2 or 3.
        if (json != null) {
            value = json.getAsInt();
        } else {
            value = 0;
        }
        ThemeStyles.PARSER.getClass();
        return ThemeStyles.ThemeStyleParser.parse(value);
    }

    /**
     * Writes themeMode.code, and a null mode is written as null.
     */
    public JsonElement toJson(final ThemeMode themeMode, final Type type, final JsonSerializationContext context) {
        return new JsonPrimitive((themeMode != null) ? Integer.valueOf(themeMode.code) : null);
    }

    @Override
    public JsonElement serialize(final Object obj, final Type type, final JsonSerializationContext context) {
        // Casts without checking, so this adapter must be registered only for ThemeMode values.
        return this.toJson((ThemeMode)obj, type, context);
    }
}
