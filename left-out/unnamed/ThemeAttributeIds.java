/*
 * Fixed array of attribute ids for styled lookup: three numeric ids, then border width and stroke
 * color attributes.
 */
package unnamed;

public final class ThemeAttributeIds {
    public static final int[] ATTRS = {16842948, 16842987, 16842993, R.attr.borderBottomWidth, R.attr.borderEndWidth, R.attr.borderStartWidth, R.attr.borderTopWidth, R.attr.borderWidth, R.attr.leftBorderInWidth, R.attr.rightBorderInWidth, R.attr.rightBorderOutWidth, R.attr.strokeColor};

    private ThemeAttributeIds() {
    }
}
