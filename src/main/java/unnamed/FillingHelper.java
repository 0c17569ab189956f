package unnamed;

import android.content.Context;
import android.text.InputType;

import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the accessibility filling shares: which views take text, and the keys to suggest for a
 * focused field.
 */
public final class FillingHelper {
    public static final FillingHelper INSTANCE = new FillingHelper();

    private FillingHelper() {
    }

    /**
     * An editable text view: an EditText or one of its kinds.
     */
    public static boolean isInputClass(CharSequence className) {
        String name = className.toString();
        return name.endsWith("EditText") || name.equals("android.widget.AutoCompleteTextView")
                || name.equals("android.widget.MultiAutoCompleteTextView");
    }

    /** A request for a login's username and password. */
    public static FillRequest loginRequest() {
        FillRequest req = new FillRequest();
        req.requestedKeys.add("username");
        req.requestedKeys.add("password");
        req.filterKeys.addAll(req.requestedKeys);
        return req;
    }

    /**
     * The logins of the app, or of the page when a browser shows one, for the focused field (its
     * hint texts and input types tell an email or phone field, whose fitting accounts come first).
     * Unlocked they hold their secrets; locked they are read from the keys' overviews. Runs off
     * the main thread.
     */
    public static ArrayList<FillItem> buildSuggestion(Context context, boolean unlocked, String packageName, String webDomain,
            List hints, List inputTypes) {
        FillRequest req = loginRequest();
        for (Object hint : hints) {
            String text = String.valueOf(hint).toLowerCase(Locale.ROOT);
            if (text.contains("mail")) {
                req.queryFlags |= 0x10;
            } else if (text.contains("phone") || text.contains("mobile")) {
                req.requestedKeys.add("phone");
            }
        }
        for (Object type : inputTypes) {
            int inputType = (Integer) type;
            if ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
                req.requestedKeys.add("phone");
            } else if ((inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                req.queryFlags |= 0x10;
            }
        }
        // A browser's page is matched by its site alone, as autofill does.
        boolean isBrowser = ResourceLookup.find(context, packageName) != null;
        ArrayList<KeyEntity> keys = new KeyEntityQuery(!unlocked, 1, isBrowser && webDomain != null ? null : packageName,
                webDomain, req.requestedKeys, req.queryFlags).run();
        ArrayList<FillItem> items = new ArrayList<>();
        for (KeyEntity key : keys) {
            FillItem item = KeyFillBuilder.buildFill(key, !unlocked, 1, req, key.focused);
            if (item != null && item.text != null) {
                items.add(item);
            }
        }
        return items;
    }
}
