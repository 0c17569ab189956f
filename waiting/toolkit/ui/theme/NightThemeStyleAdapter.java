package toolkit.ui.theme;

import java.lang.reflect.Type;

import unnamed.HighlightLevel;
import unnamed.dd3;
import unnamed.ed3;
import unnamed.rb3;
import unnamed.sb3;
import unnamed.ub3;
import unnamed.uc3;

/**
 * Maps HighlightLevel to and from a single integer.
 */
public final class NightThemeStyleAdapter implements ed3, sb3 {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public HighlightLevel deserialize(final ub3 json, final Type type, final rb3 context) {
        int value;
        if (json != null) {
            value = json.oO0OO00();
        } else {
            value = 0;
        }
        ThemeStyles.PARSER.getClass();
        if (value != 1) {
            if (value != 2) {
                return HighlightLevel.NONE;
            }
            return HighlightLevel.BLUE;
        }
        return HighlightLevel.PURE;
    }

    /**
     * A null level serializes as a null value, not as 0.
     */
    public ub3 toJson(final HighlightLevel highlightLevel, final Type type, final dd3 context) {
        return new uc3((highlightLevel != null) ? Integer.valueOf(highlightLevel.value) : null);
    }

    @Override
    public ub3 serialize(final Object obj, final Type type, final dd3 context) {
        return this.toJson((HighlightLevel)obj, type, context);
    }
}
