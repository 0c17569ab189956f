package unnamed;

import java.util.ArrayList;

/**
 * What a ScanTask found: the state the suggestions are to take, whether the focused field is one
 * of the form's, and the keys to suggest for it.
 */
public final class ScanResult {
    public int state;
    /** The vault is unlocked, so the suggestions fill at once. */
    public boolean showSuggestions;
    /** The keys for the focused field; null when none were built. */
    public ArrayList<FillItem> suggestion;
    /** The form's fields are there, but none has the focus. */
    public boolean noFocus;
}
