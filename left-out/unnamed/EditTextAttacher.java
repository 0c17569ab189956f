/*
 * Moves an EditTextHelper's text watcher and focus handling from the field it currently tracks to
 * the field held by a TextInputLayout.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextAttacher {
   public final EditTextHelper helper;

   public EditTextAttacher(EditTextHelper helper) {
      this.helper = helper;
   }

   public final void attachTo(TextInputLayout layout) {
      EditTextHelper helper = this.helper;
      EditTextWatcher watcher = helper.watcher;
      // This only acts when the field has changed, so repeated calls with the same layout do
      // nothing.
      if (helper.editText != layout.getEditText()) {
         TextView current = helper.editText;
         if (current != null) {
            current.removeTextChangedListener(watcher);
            // The focus listener is removed only if it is the focus helper's own, so any other
            // listener stays in place.
            if (helper.editText.getOnFocusChangeListener() == helper.getFocusHelper().getFocusChangeListener()) {
               helper.editText.setOnFocusChangeListener(null);
            }
         }

         current = layout.getEditText();
         helper.editText = (EditText)current;
         if (current != null) {
            current.addTextChangedListener(watcher);
         }

         helper.getFocusHelper().setEditText(helper.editText);
         helper.refresh(helper.getFocusHelper());
      }
   }
}
