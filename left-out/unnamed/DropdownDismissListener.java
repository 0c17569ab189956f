/*
 * When the dropdown popup closes, marks the owning delegate's popup as dirty, records the dismiss
 * time and unchecks the end icon.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuDelegate owner;

    public DropdownDismissListener(DropdownMenuDelegate delegate) {
        this.owner = delegate;
    }

    @Override
    public void onDismiss() {
        DropdownMenuDelegate owner = this.owner;
        owner.popupDirty = true;
        // uptimeMillis is unaffected by wall-clock changes, so this timestamp can be compared
        // safely with later uptime readings.
        owner.popupActivatedAt = SystemClock.uptimeMillis();
        owner.setEndIconChecked(false);
    }
}
