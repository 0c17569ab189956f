/*
 * Runs one deferred UI action on a target object with an int value, chosen by kind. Kinds 0 to 6
 * each handle one target type and return. Any other kind falls through to the code after the
 * switch, which moves a FormPagerAdapter forward. The cases include moving a calendar grid
 * selection, handing an OTP back as the activity result, repositioning a side sheet and closing a
 * tag filter dialog with a chosen index.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.yubico.yubikit.android.ui.OtpActivity;

import java.util.function.IntConsumer;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Builds the kind 2 task, which moves the grid's selection according to the given direction
     * value.
     */
    public DeferredTask(com.google.android.material.datepicker.oO0Oo0 owner, MaterialCalendarGridView view, int i) {
        this.kind = 2;
        this.target = view;
        this.value = i;
    }
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((IntConsumer)this.target).accept(this.value);
                return;
            }
            case 1: {
                ((MaterialButton)this.target).setIconSize(this.value);
                return;
            }
            case 2: {
                MaterialCalendarGridView materialCalendarGridView = (MaterialCalendarGridView)this.target;
                // Runs only while the grid still has focus, since the task may execute after focus
                // has left.
                if (!materialCalendarGridView.hasFocus()) return;
                int direction = this.value;
                // Direction 1 moves forward, 0 does nothing, and any other value moves backward.
                if (direction == 0) return;
                com.google.android.material.datepicker.oO0OOOO adapter = materialCalendarGridView.oO0OO00();
                int n;
                // Move the selection one step forward or back, staying in place at the edges
                if (direction == 1) {
                    int position = adapter.oO0OO0O(adapter.oO0OooO0() + 1);
                    n = position != -1 ? position : adapter.oO0OooO0();
                } else {
                    int position = adapter.oO0OO00(adapter.oO0OO0Oo() - 1);
                    n = position != -1 ? position : adapter.oO0OO0Oo();
                }
                materialCalendarGridView.setSelection(n);
                return;
            }
            case 3: {
                MultiTypeHolder holder = (MultiTypeHolder)this.target;
                SparseArray buffers = (SparseArray)holder.primary;
                // A missing key yields an empty builder, so the task returns without setting a
                // result.
                StringBuilder builder = (StringBuilder)buffers.get(this.value, new StringBuilder());
                if (builder.length() <= 0) return;
                LinkClickListener listener = (LinkClickListener)holder.tertiary;
                String otp = builder.toString();
                Intent intent = new Intent();
                intent.putExtra("otp", otp);
                Activity activity = (OtpActivity)listener.host;
                // -1 is Activity.RESULT_OK; the OTP travels in the "otp" extra.
                activity.setResult(-1, intent);
                activity.finish();
                // The buffer is dropped after finishing, so running again for the same key finds
                // nothing to send.
                buffers.delete(this.value);
                return;
            }
            case 4: {
                ((PositionNotifier.Listener)this.target).notifyPosition(this.value);
                return;
            }
            case 5: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)this.target;
                View view = (View)sideSheetBehavior.oO0Oo0o0.get();
                // Nothing happens if the reference holds no view.
                if (view == null) return;
                sideSheetBehavior.oO0o000O(view, this.value, false);
                return;
            }
            case 6: {
                TagFilterDialog dialog = (TagFilterDialog)this.target;
                // Index and changed flag are set before dismiss so they are already in place when
                // the dialog closes.
                dialog.selectedIndex = this.value;
                dialog.changed = true;
                dialog.dismiss();
                return;
            }
            default:
        }
        // Reached only for kinds outside 0 to 6, since every case above returns.
        FormPagerAdapter formPagerAdapter = (FormPagerAdapter)this.target;
        formPagerAdapter.initialPage = this.value;
        formPagerAdapter.navigate(formPagerAdapter.requestedPage + 1, true);
    }

    /**
     * Argument order is value first, then kind, then target.
     */
    public DeferredTask(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
