/*
 * Turns an AssistStructure into a FillRequest. init resets the per-walk state, then walk visits
 * each window's view tree depth-first, in screen order. Each visible view that has an autofill id
 * and a type other than none gets its hints from findHints. findHints tries, in order, the
 * declared hints, the HTML attributes, the input type, and finally words from the view's id, hint
 * text and HTML name. Views with hints go to add, which records them in request, and with
 * withValues also records their current values. An unhinted text field seen before any account
 * field is held back and gets the username hint if a password field follows it.
 */
package unnamed;

import android.app.assist.AssistStructure;
import android.text.InputType;
import android.util.Pair;
import android.view.View;
import android.view.ViewStructure;

import androidx.autofill.HintConstants;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Reads an AssistStructure: which of its views take which autofill hint, and the web domain of a
 * page. Set structure, then call init; request and packageHint are valid after it.
 */
public final class FillContext {
    /**
     * Must be set before init; it is read only during init.
     */
    public AssistStructure structure;
    /**
     * Replaced on each init, so fields from an earlier structure never carry over.
     */
    public FillRequest request;
    /** The web domain of the page, or null for an app's own screen. */
    public String packageHint;
    /** A plain text field seen before any account field, taken as the username of a password. */
    private AssistStructure.ViewNode usernameCandidate;
    /**
     * Set by add once a field of kind 1 is recorded; after that, unhinted text fields stop
     * becoming candidates.
     */
    private boolean hasAccountField;
    /**
     * Read by add to decide whether to capture each view's current value.
     */
    private boolean withValues;

    /**
     * Walks every window. With withValues the values the views hold are kept too (for a save).
     */
    public void init(boolean withValues) {
        this.withValues = withValues;
        request = new FillRequest();
        // Cleared so that only the first non-empty web domain of this structure is taken.
        packageHint = null;
        usernameCandidate = null;
        hasAccountField = false;
        int count = structure.getWindowNodeCount();
        for (int i = 0; i < count; i++) {
            walk(structure.getWindowNodeAt(i).getRootViewNode());
        }
    }

    /**
     * Pre-order walk: a node is handled before its children, so a text field is met before a
     * password field placed after it.
     */
    private void walk(AssistStructure.ViewNode node) {
        String domain = node.getWebDomain();
        // The first domain found wins; later frames with a different domain do not override it.
        if (packageHint == null && domain != null && domain.length() != 0) {
            packageHint = domain;
        }
        // Hidden views, views without an id and views of type none get no field, but their
        // children are still walked.
        if (node.getAutofillId() != null && node.getAutofillType() != View.AUTOFILL_TYPE_NONE
                && node.getVisibility() == View.VISIBLE) {
            ArrayList<String> hints = findHints(node);
            if (hints.isEmpty()) {
                // Each later unhinted text field replaces the candidate, so the nearest one before
                // the password field is used.
                if (node.getAutofillType() == View.AUTOFILL_TYPE_TEXT && !hasAccountField) {
                    usernameCandidate = node;
                }
            } else {
                // A login form that names only its password field: the text field before it
                // takes the account.
                if (hints.contains(View.AUTOFILL_HINT_PASSWORD) && !hasAccountField && usernameCandidate != null) {
                    ArrayList<String> username = new ArrayList<>();
                    username.add(View.AUTOFILL_HINT_USERNAME);
                    add(usernameCandidate, username);
                    // Cleared so that a second password field, such as a confirm field, cannot
                    // claim the same view again.
                    usernameCandidate = null;
                }
                add(node, hints);
            }
        }
        int children = node.getChildCount();
        for (int i = 0; i < children; i++) {
            walk(node.getChildAt(i));
        }
    }

    private void add(AssistStructure.ViewNode node, ArrayList<String> hints) {
        for (String hint : hints) {
            // KeyFlags.kindOf decides what counts as an account field; any one matching hint is
            // enough.
            if (KeyFlags.kindOf(hint) == 1) {
                hasAccountField = true;
            }
        }
        AutofillFieldInfo field = new AutofillFieldInfo(node, hints);
        FieldValue value = null;
        // Without withValues, value stays null and request.add stores no value for the field.
        if (withValues) {
            value = new FieldValue(node.getAutofillValue());
            // A list field's choice is kept as its option's text too, which is what a key stores.
            CharSequence[] options = field.autofillOptions;
            // The index is checked against the options first. For example, listIndex 2 with
            // options "01","02","03" stores "03".
            if (value.listIndex >= 0 && options != null && value.listIndex < options.length && options[value.listIndex] != null) {
                value.value = options[value.listIndex].toString();
            }
        }
        request.add(field, value);
    }

    /**
     * The view's hints: those it declares, else its HTML autocomplete or type, else its input
     * type, else words in its id, hint text or HTML name. Empty when none fits.
     */
    public static ArrayList<String> findHints(AssistStructure.ViewNode node) {
        // Each stage returns as soon as it finds a hint, so a lower-ranked source never adds to or
        // overrides a higher one.
        ArrayList<String> hints = new ArrayList<>();
        String[] declared = node.getAutofillHints();
        if (declared != null) {
            for (String hint : declared) {
                // Declared "password" and "current-password" both normalize to the same constant,
                // and addHint keeps only one of them.
                addHint(hints, normalize(hint));
            }
        }
        // If every declared hint normalizes to null, the search falls through to the HTML stage.
        if (!hints.isEmpty()) {
            return hints;
        }
        // Collects the HTML name and id values; these are read only by the last stage, the word
        // match.
        StringBuilder words = new StringBuilder();
        ViewStructure.HtmlInfo html = node.getHtmlInfo();
        if (html != null && html.getAttributes() != null) {
            String type = null;
            for (Pair<String, String> attribute : html.getAttributes()) {
                if (attribute.first == null || attribute.second == null) {
                    continue;
                }
                switch (attribute.first.toLowerCase(Locale.US)) {
                    case "autocomplete":
                        // autocomplete can hold several tokens, such as "section-login username".
                        // Here only "username" normalizes to a hint.
                        for (String token : attribute.second.split("\\s+")) {
                            addHint(hints, normalize(token));
                        }
                        break;
                    case "type":
                        type = attribute.second.toLowerCase(Locale.US);
                        break;
                    case "name":
                    case "id":
                        words.append(' ').append(attribute.second);
                        break;
                    default:
                        break;
                }
            }
            // type is used only when autocomplete gave nothing. For example, type="password" with
            // autocomplete="off" still yields the password hint.
            if (hints.isEmpty() && type != null) {
                if (type.equals("password")) {
                    hints.add(View.AUTOFILL_HINT_PASSWORD);
                } else if (type.equals("email")) {
                    hints.add(View.AUTOFILL_HINT_EMAIL_ADDRESS);
                } else if (type.equals("tel")) {
                    hints.add(View.AUTOFILL_HINT_PHONE);
                }
            }
        }
        // A field that is not text and has no hint yet returns empty; input type and words apply
        // only to text fields.
        if (!hints.isEmpty() || node.getAutofillType() != View.AUTOFILL_TYPE_TEXT) {
            return hints;
        }
        int inputType = node.getInputType();
        // Masks inputType apart; for example, 0x81 splits into class 0x1 (text) and variation 0x80
        // (password).
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        if (inputClass == InputType.TYPE_CLASS_TEXT) {
            if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                hints.add(View.AUTOFILL_HINT_PASSWORD);
            } else if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) {
                hints.add(View.AUTOFILL_HINT_EMAIL_ADDRESS);
            }
        } else if (inputClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD) {
            hints.add(View.AUTOFILL_HINT_PASSWORD);
        } else if (inputClass == InputType.TYPE_CLASS_PHONE) {
            hints.add(View.AUTOFILL_HINT_PHONE);
        }
        if (!hints.isEmpty()) {
            return hints;
        }
        if (node.getIdEntry() != null) {
            words.append(' ').append(node.getIdEntry());
        }
        if (node.getHint() != null) {
            words.append(' ').append(node.getHint());
        }
        // Matching is by substring and in priority order. For example, an id "user_password" gives
        // password, not username.
        String text = words.toString().toLowerCase(Locale.US);
        if (text.contains("password") || text.contains("passwd") || text.contains("pwd")) {
            hints.add(View.AUTOFILL_HINT_PASSWORD);
        } else if (text.contains("email") || text.contains("e-mail")) {
            hints.add(View.AUTOFILL_HINT_EMAIL_ADDRESS);
        } else if (text.contains("user") || text.contains("login") || text.contains("account")) {
            hints.add(View.AUTOFILL_HINT_USERNAME);
        } else if (text.contains("phone") || text.contains("mobile")) {
            hints.add(View.AUTOFILL_HINT_PHONE);
        }
        return hints;
    }

    /**
     * Drops the nulls that normalize returns and any hint already present.
     */
    private static void addHint(ArrayList<String> hints, String hint) {
        if (hint != null && !hints.contains(hint)) {
            hints.add(hint);
        }
    }

    /**
     * A declared hint (the View constants, androidx's, or an HTML autocomplete token) as the View
     * constant it means; null for one autofill here does not use.
     */
    public static String normalize(String hint) {
        if (hint == null) {
            return null;
        }
        // Trimming and lower-casing let View's camelCase constants such as "emailAddress" match
        // the lower-case labels below.
        String h = hint.trim().toLowerCase(Locale.US);
        switch (h) {
            case "username":
            case "newusername":
            case "new-username":
                return View.AUTOFILL_HINT_USERNAME;
            case "password":
            case "newpassword":
            case "new-password":
            case "current-password":
                return View.AUTOFILL_HINT_PASSWORD;
            case "emailaddress":
            case "email":
                return View.AUTOFILL_HINT_EMAIL_ADDRESS;
            case "phone":
            case "phonenumber":
            case "phonenational":
            case "tel":
            case "tel-national":
                return View.AUTOFILL_HINT_PHONE;
            case "name":
            case "personname":
                return View.AUTOFILL_HINT_NAME;
            case "postaladdress":
            case "street-address":
                return View.AUTOFILL_HINT_POSTAL_ADDRESS;
            case "postalcode":
            case "postal-code":
                return View.AUTOFILL_HINT_POSTAL_CODE;
            case "creditcardnumber":
            case "cc-number":
                return View.AUTOFILL_HINT_CREDIT_CARD_NUMBER;
            case "creditcardsecuritycode":
            case "cc-csc":
                return View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE;
            case "creditcardexpirationdate":
            case "cc-exp":
                return View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE;
            case "creditcardexpirationmonth":
            case "cc-exp-month":
                return View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_MONTH;
            case "creditcardexpirationyear":
            case "cc-exp-year":
                return View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_YEAR;
            case "creditcardexpirationday":
                return View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DAY;
            // The only mapping to an androidx constant, because View has no SMS one-time-code
            // hint.
            case "smsotpcode":
            case "one-time-code":
                return HintConstants.AUTOFILL_HINT_SMS_OTP;
            // Other tokens, such as "off", "on" or section names, give null, and addHint drops
            // them.
            default:
                return null;
        }
    }
}
