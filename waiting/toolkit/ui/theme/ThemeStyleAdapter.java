package toolkit.ui.theme;

import java.lang.reflect.Type;

import unnamed.ThemeMode;
import unnamed.dd3;
import unnamed.ed3;
import unnamed.rb3;
import unnamed.sb3;
import unnamed.ub3;
import unnamed.uc3;

public final class ThemeStyleAdapter implements ed3, sb3 {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Null input reads as 0. The number goes through ThemeStyleParser.parse, so unknown values
     * become AUTO.
     */
    @Override
    public ThemeMode deserialize(final ub3 json, final Type type, final rb3 context) {
        int value;
        if (json != null) {
            value = json.oO0OO00();
        } else {
            value = 0;
        }
        ThemeStyles.PARSER.getClass();
        return ThemeStyles.ThemeStyleParser.parse(value);
    }

    /**
     * Writes themeMode.value, and a null mode is written as null.
     */
    public ub3 toJson(final ThemeMode themeMode, final Type type, final dd3 context) {
        return new uc3((themeMode != null) ? Integer.valueOf(themeMode.value) : null);
    }

    @Override
    public ub3 serialize(final Object obj, final Type type, final dd3 context) {
        return this.toJson((ThemeMode)obj, type, context);
    }
}
