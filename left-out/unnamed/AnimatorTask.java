/*
 * Runs start and end callbacks on an androidx.appcompat.app.oO0OO00 instance, and kind decides how
 * target leads to it. start makes its oO0o0O view visible. end either restores full alpha or hides
 * that view. Every end branch then passes null to oO0o0OOO.oO0OOO0 and clears oO0o0OOO.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AnimatorTask extends TaskBase {

    /**
     * Picks the branch in start and end, and with it the cast applied to target: kind 0 expects a
     * DialogHolder, kind 1 the oO0OO00 itself, and any other kind a FieldKeyList.
     */
    public final int kind;
    public final Object target;

    public AnimatorTask(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void start() {
        // Kinds other than 0 and 1 do nothing here.
        switch (kind) {
            case 0:
                final androidx.appcompat.app.oO0OO00 dialog = ((DialogHolder) target).dialog;
                dialog.oO0o0O.setVisibility(View.VISIBLE);
                break;
            case 1:
                final androidx.appcompat.app.oO0OO00 self = (androidx.appcompat.app.oO0OO00) target;
                self.oO0o0O.setVisibility(View.VISIBLE);
                if (self.oO0o0O.getParent() instanceof View) {
                    final View parent = (View) self.oO0o0O.getParent();
                    ViewCompatHelper.impl.requestApplyInsets(parent);
                }
                break;
        }
    }

    @Override
    public final void end() {
        switch (kind) {
            case 0:
                final androidx.appcompat.app.oO0OO00 dialog = ((DialogHolder) target).dialog;
                dialog.oO0o0O.setAlpha(1.0F);
                dialog.oO0o0OOO.oO0OOO0(null);
                dialog.oO0o0OOO = null;
                break;
            case 1:
                final androidx.appcompat.app.oO0OO00 dialog2 = (androidx.appcompat.app.oO0OO00) target;
                dialog2.oO0o0O.setAlpha(1.0F);
                dialog2.oO0o0OOO.oO0OOO0(null);
                dialog2.oO0o0OOO = null;
                break;
            // When oO0o0OO0 is set it is dismissed, and the parent is not asked for insets; only
            // when it is null does the parent get that request.
            default:
                final androidx.appcompat.app.oO0OO00 dialog3 =
                        ((androidx.appcompat.app.oO0OO00) ((FieldKeyList) target).dialogRef);
                dialog3.oO0o0O.setVisibility(View.GONE);
                if (dialog3.oO0o0OO0 != null) {
                    dialog3.oO0o0OO0.dismiss();
                } else if (dialog3.oO0o0O.getParent() instanceof View) {
                    final View view = (View) dialog3.oO0o0O.getParent();
                    ViewCompatHelper.impl.requestApplyInsets(view);
                }
                dialog3.oO0o0O.oO0OOO();
                dialog3.oO0o0OOO.oO0OOO0(null);
                dialog3.oO0o0OOO = null;
                final ViewGroup rootPane = dialog3.oO0o0OoO;
                // The root pane is asked for insets in this branch whichever path ran above.
                ViewCompatHelper.impl.requestApplyInsets(rootPane);
                break;
        }
    }
}
