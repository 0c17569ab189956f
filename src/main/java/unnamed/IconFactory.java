package unnamed;

import android.graphics.drawable.Drawable;
import android.text.InputType;

import app.dalsatix.passstore.R;

import java.util.ArrayList;

/**
 * The input kinds of a text field (InputItem.subType): their icon, label and keyboard.
 */
public final class IconFactory {
    public static final int TEXT = 0;
    public static final int PASSWORD = 1;
    public static final int NAME = 2;
    public static final int NUMBER = 3;
    public static final int EMAIL = 4;
    public static final int PHONE = 5;
    public static final int LINK = 6;
    public static final int ADDRESS = 7;
    public static final int MULTI_LINE = 8;

    /** The kinds offered for a new text field, in this order. */
    public static final ArrayList<ListPage.Entry> ITEMS = new ArrayList<>();

    static {
        for (int subType = TEXT; subType <= MULTI_LINE; subType++) {
            ITEMS.add(new ListPage.Entry(getIconRes(subType), getLabelRes(subType), subType));
        }
    }

    private IconFactory() {
    }

    public static int getIconRes(int subType) {
        switch (subType) {
            case PASSWORD:
                return R.drawable.twotone_vpn_key_24;
            case NAME:
                return R.drawable.twotone_person_24;
            case NUMBER:
                return R.drawable.twotone_numbers_24;
            case EMAIL:
                return R.drawable.twotone_email_24;
            case PHONE:
                return R.drawable.twotone_phone_24;
            case LINK:
                return R.drawable.twotone_link_24;
            case ADDRESS:
                return R.drawable.twotone_location_on_24;
            case MULTI_LINE:
                return R.drawable.twotone_subject_24;
            default:
                return R.drawable.twotone_short_text_24;
        }
    }

    public static Drawable getIcon(int subType) {
        return ResourceHelper.getDrawable(getIconRes(subType));
    }

    public static int getLabelRes(int subType) {
        switch (subType) {
            case PASSWORD:
                return R.string.label_input_kind_password;
            case NAME:
                return R.string.label_input_kind_name;
            case NUMBER:
                return R.string.label_input_kind_number;
            case EMAIL:
                return R.string.label_input_kind_email;
            case PHONE:
                return R.string.label_input_kind_phone;
            case LINK:
                return R.string.label_input_kind_link;
            case ADDRESS:
                return R.string.label_input_kind_address;
            case MULTI_LINE:
                return R.string.label_input_kind_multi_line;
            default:
                return R.string.label_input_kind_text;
        }
    }

    /**
     * The keyboard for the kind; a password also keeps the keyboard from learning it.
     */
    public static int getInputType(int subType) {
        switch (subType) {
            case PASSWORD:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case NAME:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
            case NUMBER:
                return InputType.TYPE_CLASS_NUMBER;
            case EMAIL:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case PHONE:
                return InputType.TYPE_CLASS_PHONE;
            case LINK:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
            case ADDRESS:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
            case MULTI_LINE:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }
}
