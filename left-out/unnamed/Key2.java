/*
 * Builds one keyboard key from an XML layout element and answers hit tests against it. The
 * KeyParams constructor fills width, height, gap and edge flags from defaults; the XML constructor
 * calls it first, then overrides those values and reads codes, icons, label, popup data and flags
 * from two styled attribute sets, recycling each TypedArray before obtaining the next. Callers
 * then pass touch coordinates, in the same space as originX and originY, to isInside and
 * squaredDistanceFrom.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;

import java.util.StringTokenizer;

public class Key2 {

    /**
     * Drawable state sets for the checkable, pressed and active combinations a key can take;
     * EMPTY_STATE_SET is the idle case.
     */
    public static final int[] CHECKABLE_CHECKED_STATE_SET = { android.R.attr.state_checkable, android.R.attr.state_checked };

    public static final int[] PRESSED_CHECKABLE_CHECKED_STATE_SET = { android.R.attr.state_pressed, android.R.attr.state_checkable,
            android.R.attr.state_checked};

    public static final int[] CHECKABLE_STATE_SET = {android.R.attr.state_checkable};

    public static final int[] PRESSED_CHECKABLE_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_checkable};

    public static final int[] EMPTY_STATE_SET = new int[0];

    public static final int[] PRESSED_STATE_SET = { android.R.attr.state_pressed };

    public static final int[] PRESSED_ACTIVE_STATE_SET = {android.R.attr.state_active, android.R.attr.state_pressed};
    public static final int[] ACTIVE_STATE_SET = {android.R.attr.state_active};

    public final KeyboardContext keyboard;
    public CharSequence label;
    public Drawable icon;
    public int width;
    public int height;
    public int horizontalGap;
    public int originX;
    public int originY;
    // 0 = other, 1 = action, 2 = space, 3 = enter
    public int keyType;
    public int popupResId;
    public CharSequence popupCharacters;
    public boolean repeatable;
    public boolean sticky;
    public boolean modifier;
    public int edgeFlags;
    public Drawable previewIcon;
    public Drawable tintedPreviewIcon;
    public CharSequence hint;
    public Drawable hintIcon;
    public boolean stateful;
    public int[] codes;

    public Key2(Resources res, KeyParams keyParams, int originX, int originY, XmlResourceParser parser) {
        this(keyParams);
        this.originX = originX;
        this.originY = originY;
        TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), KeyStyleable.KEY_LAYOUT_ATTRS);
        // Sizes are resolved against the keyboard's display width or height, with the KeyParams
        // defaults passed for attributes the element leaves out.
        this.width = KeyboardContext.getDimension(a, 0, this.keyboard.displayWidth, keyParams.defaultWidth);
        this.height = KeyboardContext.getDimension(a, 1, this.keyboard.displayHeight, keyParams.defaultHeight);
        this.horizontalGap =  KeyboardContext.getDimension(a, 2, this.keyboard.displayWidth, 0);
        // The gap is added on the left, so the stored origin sits horizontalGap to the right of
        // the position passed in.
        this.originX += this.horizontalGap;
        a.recycle();

        a = res.obtainAttributes(Xml.asAttributeSet(parser), KeyStyleable.KEY_ATTRS);
        TypedValue codesValue = new TypedValue();
        a.getValue(0, codesValue);
        if (codesValue.type == TypedValue.TYPE_INT_DEC || codesValue.type == TypedValue.TYPE_INT_HEX) {
            // A single integer becomes a one-element code array
            this.codes = new int[] { codesValue.data };
        } else if (codesValue.type == TypedValue.TYPE_STRING) {
            // Commas are counted to size the array before tokenizing: "97,98" gives size 2 and
            // codes {97, 98}.
            int size = 0;
            String codeStr = codesValue.string.toString();
            if (codeStr.length() > 0) {
                size = 1;
                int i = 0;
                while ((i = codeStr.indexOf(",", i + 1)) > 0) {
                    size++;
                }
            }
            this.codes = new int[size];
            StringTokenizer codesTokenizer = new StringTokenizer(codeStr, ",");
            int idx = 0;
            while (codesTokenizer.hasMoreTokens()) {
                try {
                    // idx advances even when parsing fails, so a bad token such as "x" leaves 0 in
                    // its slot and later codes keep their positions.
                    this.codes[idx++] = Integer.parseInt(codesTokenizer.nextToken());
                } catch (NumberFormatException e) {
                    Log.e("Keyboard", "Error parsing keycodes " + codeStr);
                }
            }
        }

        this.icon = a.getDrawable(7);
        if (this.icon != null) {
            this.icon.setBounds(0, 0, this.icon.getIntrinsicWidth(), this.icon.getIntrinsicHeight());
        }

        this.label = a.getText(2);
        this.popupResId = a.getResourceId(1, 0);
        this.repeatable = a.getBoolean(6, false);
        this.sticky = a.getBoolean(4, false);
        this.modifier = a.getBoolean(5, false);
        this.edgeFlags = a.getInt(3, 0);
        // Edge flags from KeyParams are ORed in, so the key's own attribute can add edges but
        // never clear those defaults.
        this.edgeFlags |= keyParams.defaultEdgeFlags;
        this.previewIcon = a.getDrawable(10);
        if (this.previewIcon != null) {
            this.previewIcon.setBounds(0, 0, this.previewIcon.getIntrinsicWidth(),
                    this.previewIcon.getIntrinsicHeight());
            // Only modifier keys get a second preview drawable from the same attribute, tinted
            // white.
            if (this.modifier) {
                this.tintedPreviewIcon = a.getDrawable(10);
                this.tintedPreviewIcon.setBounds(0, 0, this.tintedPreviewIcon.getIntrinsicWidth(),
                        this.tintedPreviewIcon.getIntrinsicHeight());
                this.tintedPreviewIcon.setTint(Color.WHITE);
            }
        }
        this.hint = a.getText(9);
        this.popupCharacters = a.getText(8);
        // keyType follows only the first code: -101 and -7 through -1 give 1, 10 gives 3, 32 gives
        // 2, anything else 0.
        if (this.codes != null) {
            switch (this.codes[0]) {
                case -101:
                case -7:
                case -6:
                case -5:
                case -4:
                case -3:
                case -2:
                case -1:
                    this.keyType = 1;
                    break;
                case 10:
                    this.keyType = 3;
                    break;
                case 32:
                    this.keyType = 2;
                    break;
                default:
                    this.keyType = 0;
            }
        }
        // A key with no codes attribute but a hint uses the hint's first character as its code;
        // keyType then stays 0 because the switch above has already run.
        if (this.codes == null && !TextUtils.isEmpty(this.hint)) {
            this.codes = new int[] { this.hint.charAt(0) };
        }
        a.recycle();
    }

    /**
     * Flags 1, 2, 4 and 8 lift the bound on the left, right, top and bottom side: with originX 0,
     * width 50 and flag 1, x = -20 still counts as inside because -20 <= 50 and -20 < 50.
     */
    public boolean isInside(int x, int y) {
        boolean leftEdge = (this.edgeFlags & 1) > 0;
        boolean rightEdge = (this.edgeFlags & 2) > 0;
        boolean topEdge = (this.edgeFlags & 4) > 0;
        boolean bottomEdge = (this.edgeFlags & 8) > 0;
        if ((x >= this.originX || (leftEdge && x <= this.originX + this.width))
                && (x < this.originX + this.width || (rightEdge && x >= this.originX))
                && (y >= this.originY || (topEdge && y <= this.originY + this.height))
                && (y < this.originY + this.height || (bottomEdge && y >= this.originY))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Measured from the key's centre: a key at (0, 0) sized 100 by 60 has centre (50, 30), so
     * touch (53, 34) gives 9 + 16 = 25.
     */
    public final int squaredDistanceFrom(int x, int y) {
        int xDist = this.originX + this.width / 2 - x;
        int yDist = this.originY + this.height / 2 - y;
        return xDist * xDist + yDist * yDist;
    }

    /**
     * Copies only the keyboard, default size, gap and edge flags; every other field keeps its Java
     * default until the XML constructor sets it.
     */
    public Key2(KeyParams keyParams) {
        this.keyboard = keyParams.keyboard;
        this.height = keyParams.defaultHeight;
        this.width = keyParams.defaultWidth;
        this.horizontalGap = keyParams.defaultHorizontalGap;
        this.edgeFlags = keyParams.defaultEdgeFlags;
    }
}
