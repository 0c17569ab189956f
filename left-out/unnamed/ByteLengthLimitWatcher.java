/*
 * Caps the text of the owner's EditText at maxBytes, as measured by TextLengthUtil.measure, and
 * reacts to each edit in onTextChanged. When an edit pushes the text over the cap, only the
 * inserted span is cut back. The text around it is kept, and the cursor is placed after the kept
 * part. The other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class ByteLengthLimitWatcher implements TextWatcher
{
    public final InputErrorHelper owner;
    public final int maxBytes;
    
    public ByteLengthLimitWatcher(final InputErrorHelper owner, final int maxBytes) {
        this.owner = owner;
        this.maxBytes = maxBytes;
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // owner.view must be an EditText, or this cast throws ClassCastException on every edit.
        final EditText editText = (EditText)this.owner.view;
        final int totalLength = TextLengthUtil.measure(charSequence.toString());
        final int maxBytes = this.maxBytes;
        if (totalLength <= maxBytes) {
            return;
        }
        final int end = count + start;
        final CharSequence inserted = charSequence.subSequence(start, end);
        final int insertedLength = TextLengthUtil.measure(inserted.toString());
        final String string = inserted.toString();
        // The budget left for the inserted span once the untouched text is counted. For example,
        // maxBytes 10, total 12 and inserted 5 give 10 - (12 - 5) = 3.
        final int allowed = maxBytes - (totalLength - insertedLength);
        String kept;
        // Keep as much of the inserted text as still fits into the limit.
        truncate: {
            if (string != null) {
                final StringBuilder sb = new StringBuilder();
                // units counts half-steps: 2 for a character that matches the pattern and 1
                // otherwise. length is units halved and rounded up.
                int units = 0;
                int next;
                for (int index = 0; index < string.length(); index = next) {
                    next = index + 1;
                    final String substring = string.substring(index, next);
                    boolean wide;
                    if (substring.matches("")) {
                        units += 2;
                        wide = true;
                    }
                    else {
                        ++units;
                        wide = false;
                    }
                    int length;
                    if (units % 2 > 0) {
                        length = units / 2 + 1;
                    }
                    else {
                        length = units / 2;
                    }
                    // Narrow characters stop one step earlier than wide ones. With allowed 3 and
                    // only narrow characters, units 1 to 4 give lengths 1, 1, 2, 2 and those
                    // characters are kept. Unit 5 gives 3 >= 3 and stops, so four characters
                    // survive.
                    if (wide ? length > allowed : length >= allowed) {
                        kept = sb.toString();
                        break truncate;
                    }
                    sb.append(substring);
                }
                kept = sb.toString();
            }
            else {
                kept = "";
            }
        }
        // An insertion at the very end needs no suffix, and the cursor goes to the end of the
        // text.
        if (end == charSequence.length()) {
            editText.setText(charSequence.subSequence(0, start) + kept);
            editText.setSelection(editText.getText().length());
            return;
        }
        // setText fires this watcher again; that nested call returns early only if the rebuilt
        // text measures within maxBytes.
        editText.setText(charSequence.subSequence(0, start) + kept + charSequence.subSequence(end, charSequence.length()));
        editText.setSelection(kept.length() + start);
    }
}
