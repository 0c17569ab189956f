package unnamed;

import android.graphics.drawable.Icon;

import java.util.LinkedHashMap;

/**
 * One dataset offered to the autofill framework: what the suggestion shows, and the values it
 * fills, keyed by autofill hint.
 */
public final class FillItem {
    /** The key's id as decimal text. */
    public String id;
    /** The suggestion's title: the account, or the masked card number. */
    public String text;
    public String subtitle;
    /** The values are secrets: a locked vault shows the suggestion but fills only after unlock. */
    public boolean secure;
    /** The inline suggestion's title; null while inline suggestions are off. */
    public String masked;
    /** The inline suggestion's icon; null while inline suggestions are off. */
    public Icon icon;
    /** The key fits the field the form asks for (an email or phone account for such a field). */
    public boolean focused;
    public final LinkedHashMap<String, FieldValue> fields = new LinkedHashMap<>();

    public void putField(String hint, FieldValue value) {
        fields.put(hint, value);
    }
}
