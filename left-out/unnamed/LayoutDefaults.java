/*
 * Layout measurements shared through a single instance, fixed once by the static initializer: two
 * four-value ContentPadding sets, an item height and an item spacing. Some values come from
 * PaddingTokens and ListTokens, and the others are literal numbers.
 */
package unnamed;

public final class LayoutDefaults {
    public static final LayoutDefaults INSTANCE = new LayoutDefaults();

    public static final ContentPadding contentPadding;
    public static final ContentPadding buttonPadding;
    public static final float itemHeight;
    public static final float itemSpacing;

    static {
        PaddingTokens.INSTANCE.getClass();
        float f = PaddingTokens.leadingPadding;
        float f2 = PaddingTokens.trailingPadding;
        float large = 16;
        HashConstants hashConstants = FloatUtils.DEFAULT;
        ListTokens.INSTANCE.getClass();
        float small = 8;
        // The PaddingTokens leading and trailing values take the first and third arguments, and 8
        // goes in the second and fourth.
        contentPadding = new ContentPadding(f, small, f2, small);
        Paddings.of(large, small, f2, small);
        float medium = 12;
        // Uses 12 in the first and third arguments and 8 in the second and fourth.
        buttonPadding = new ContentPadding(medium, small, medium, small);
        Paddings.of(medium, small, large, small);
        itemHeight = 58;
        itemSpacing = ListTokens.itemSpacing;
    }

    private LayoutDefaults() {
    }
}
