/*
 * Declares named inset ranges as shared constants and, at class load, builds inset type masks from
 * the readiness and status tokens of fixed groups of those ranges. Each group is built twice, once
 * through readinessTypes and once through statusTypes. The groups are the three bar types, those
 * three plus display cutout, IME and tappable element, the four gesture and edge ranges, and all
 * nine.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class InsetsTypes {

    /**
     * Single instance; the private constructor keeps other code from creating more.
     */
    public static final InsetsTypes INSTANCE = new InsetsTypes();

    public static final NamedRange CAPTION_BAR = new NamedRange("caption bar");
    public static final NamedRange DISPLAY_CUTOUT = new NamedRange("display cutout");
    public static final NamedRange IME = new NamedRange("ime");
    public static final NamedRange MANDATORY_SYSTEM_GESTURES = new NamedRange("mandatory system gestures");
    public static final NamedRange NAVIGATION_BARS = new NamedRange("navigation bars");
    public static final NamedRange STATUS_BARS = new NamedRange("status bars");
    /**
     * These three are assigned inside the static block, so they stay null until it reaches them,
     * and any mask that lists them must come after their assignments.
     */
    public static final NamedRange SYSTEM_GESTURES;
    public static final NamedRange TAPPABLE_ELEMENT;
    public static final NamedRange WATERFALL;

    static {
        // The combined masks are constructed but not kept.
        new InsetsTypeMask(readinessTypes(STATUS_BARS, NAVIGATION_BARS, CAPTION_BAR));
        new InsetsTypeMask(statusTypes(STATUS_BARS, NAVIGATION_BARS, CAPTION_BAR));
        SYSTEM_GESTURES = new NamedRange("system gestures");
        TAPPABLE_ELEMENT = new NamedRange("tappable element");
        WATERFALL = new NamedRange("waterfall");
        new InsetsTypeMask(
                readinessTypes(STATUS_BARS, NAVIGATION_BARS, CAPTION_BAR, DISPLAY_CUTOUT, IME, TAPPABLE_ELEMENT));
        new InsetsTypeMask(
                statusTypes(STATUS_BARS, NAVIGATION_BARS, CAPTION_BAR, DISPLAY_CUTOUT, IME, TAPPABLE_ELEMENT));
        new InsetsTypeMask(
                readinessTypes(MANDATORY_SYSTEM_GESTURES, SYSTEM_GESTURES, TAPPABLE_ELEMENT, WATERFALL));
        new InsetsTypeMask(
                statusTypes(MANDATORY_SYSTEM_GESTURES, SYSTEM_GESTURES, TAPPABLE_ELEMENT, WATERFALL));
        new InsetsTypeMask(
                readinessTypes(STATUS_BARS, NAVIGATION_BARS, CAPTION_BAR, IME, SYSTEM_GESTURES,
                        MANDATORY_SYSTEM_GESTURES, TAPPABLE_ELEMENT, DISPLAY_CUTOUT, WATERFALL));
        new InsetsTypeMask(
                statusTypes(STATUS_BARS, NAVIGATION_BARS, CAPTION_BAR, IME, SYSTEM_GESTURES,
                        MANDATORY_SYSTEM_GESTURES, TAPPABLE_ELEMENT, DISPLAY_CUTOUT, WATERFALL));
    }

    private InsetsTypes() {
    }

    /**
     * Returns each range's readinessType in argument order as a new array of the same length;
     * passing no ranges gives an empty array.
     */
    private static TypeToken[] readinessTypes(NamedRange... ranges) {
        int tag = TypeToken.DEFAULT_TAG;
        ArrayList<TypeToken> tokens = new ArrayList<>(ranges.length);
        for (NamedRange range : ranges) {
            tokens.add(range.readinessType);
        }
        TypeToken[] array = tokens.toArray(new TypeToken[0]);
        return Arrays.copyOf(array, array.length);
    }

    /**
     * Works like readinessTypes but collects each range's statusType.
     */
    private static TypeToken[] statusTypes(NamedRange... ranges) {
        int tag = TypeToken.DEFAULT_TAG;
        ArrayList<TypeToken> tokens = new ArrayList<>(ranges.length);
        for (NamedRange range : ranges) {
            tokens.add(range.statusType);
        }
        TypeToken[] array = tokens.toArray(new TypeToken[0]);
        return Arrays.copyOf(array, array.length);
    }
}
