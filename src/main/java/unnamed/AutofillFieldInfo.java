/*
 * Copies a view node's autofill id, type, options, focus and input type, and folds its hint
 * strings into hintFlags: 1 password, 2 postal, 4 credit card, 8 username/name/phone, 0x10 email.
 * Hints not in the switch add no bits.
 */
package unnamed;

import android.app.assist.AssistStructure;
import android.view.autofill.AutofillId;

import java.util.ArrayList;

public final class AutofillFieldInfo {
    public final AutofillId autofillId;
    public final int autofillType;
    public final CharSequence[] autofillOptions;
    public final boolean focused;
    public final int inputType;

    public final ArrayList hints;
    /**
     * hintFlags is the only field that is not final, so it can change after construction.
     */
    public int hintFlags;

    public AutofillFieldInfo(AssistStructure.ViewNode node, ArrayList hints) {
        this.hints = hints;

        this.autofillId = node.getAutofillId();
        this.autofillType = node.getAutofillType();
        this.autofillOptions = node.getAutofillOptions();
        this.focused = node.isFocused();
        this.inputType = node.getInputType();

        int flags = 0;
        // Hints apply in list order, so a password hint clears only the bits set before it: email
        // then password gives 1, while password then email gives 0x11. A null entry makes the
        // String switch throw NullPointerException.
        for (String hint : (ArrayList<String>) hints) {
            switch (hint) {
                case "emailAddress":
                    flags |= 0x10;
                    break;
                case "postalAddress":
                case "postalCode":
                    flags |= 2;
                    break;
                case "creditCardNumber":
                case "creditCardExpirationDay":
                case "creditCardSecurityCode":
                case "creditCardExpirationYear":
                case "creditCardExpirationMonth":
                case "creditCardExpirationDate":
                    flags |= 4;
                    break;
                case "password":
                    flags |= 1;
                    // a password field drops the username and email bits
                    flags &= ~(0x10 | 8);
                    break;
                case "username":
                case "name":
                case "phone":
                    flags |= 8;
                    break;
            }
        }

        this.hintFlags = flags;
    }
}
