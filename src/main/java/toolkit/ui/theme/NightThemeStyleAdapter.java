/*
 * Converts HighlightLevel to and from a JSON integer for Gson. deserialize reads the number,
 * counting a Java null as 0, and picks a level; serialize casts its argument to HighlightLevel and
 * writes that level's value field.
 */
package toolkit.ui.theme;

import java.lang.reflect.Type;

import unnamed.HighlightLevel;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class NightThemeStyleAdapter implements JsonSerializer, JsonDeserializer {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public HighlightLevel deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context) {
        int value;
        if (json != null) {
            value = json.getAsInt();
        } else {
            value = 0;
        }
        ThemeStyles.PARSER.getClass();
        // Traced: 1 gives PURE, 2 gives BLUE, and 0, 3 or any other number gives NONE.
        if (value != 1) {
            if (value != 2) {
                return HighlightLevel.NONE;
            }
            return HighlightLevel.BLUE;
        }
        return HighlightLevel.PURE;
    }

    public JsonElement toJson(final HighlightLevel highlightLevel, final Type type, final JsonSerializationContext context) {
        // Reading this back goes through deserialize, so a level comes back as itself only if its
        // value field fits the 1, 2 or other mapping there.
        return new JsonPrimitive((highlightLevel != null) ? Integer.valueOf(highlightLevel.value) : null);
    }

    @Override
    public JsonElement serialize(final Object obj, final Type type, final JsonSerializationContext context) {
        return this.toJson((HighlightLevel)obj, type, context);
    }
}
