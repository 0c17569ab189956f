/*
 * Builds a menu popup in one of two modes fixed by the constructor: the SubMenuBuilder constructor
 * sets mode 0, and the MenuBuilder one sets mode 1 with end gravity. Both copy the presenter's
 * oO0o0o0o into listenerRef and hand it to tab when tab exists. dismiss clears presenter fields
 * chosen by mode before the base dismiss.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.ActionMenuPresenter;

import app.dalsatix.passstore.R;

public final class OverflowMenuPopup extends MenuPopupBase {
    public final ActionMenuPresenter parentMenu;
    public final int mode;

    public OverflowMenuPopup(ActionMenuPresenter parent, Context context, SubMenuBuilder subMenuBuilder, View anchor) {
        super(R.attr.actionOverflowMenuStyle, 0, subMenuBuilder, context, anchor, false);
        this.mode = 0;
        this.parentMenu = parent;
        // Unless bit 0x20 is set on the parent menu's flags, the anchor becomes the presenter's
        // oO0o0O0, or oO0o000o when that is null.
        if ((subMenuBuilder.parentMenu.flags & 0x20) != 0x20) {
            this.anchorView = parent.oO0o0O0 == null? (View) parent.oO0o000o: parent.oO0o0O0;
        }
        this.listenerRef = parent.oO0o0o0o;
        if (this.tab != null) {
            this.tab.setListener(super.listenerRef);
        }
    }

    @Override
    public void dismiss() {
        switch (this.mode) {
            case 0: {
                ActionMenuPresenter parent = this.parentMenu;
                parent.oO0o0o00 = null;
                parent.oO0o0oO0 = 0;
                super.dismiss();
                return;
            }
            default:
            // Mode 1, like any other value, closes oO0Oooo when present and clears oO0o0Ooo.
            case 1: {
                ActionMenuPresenter parent = this.parentMenu;
                if (parent.oO0Oooo != null) {
                    parent.oO0Oooo.close(true);
                }
                this.parentMenu.oO0o0Ooo = null;
                super.dismiss();
            }
        }
    }

    public OverflowMenuPopup(ActionMenuPresenter parent, Context context, MenuBuilder menuBuilder, View anchor) {
        super(R.attr.actionOverflowMenuStyle, 0, menuBuilder, context, anchor, true);
        this.parentMenu = parent;
        this.mode = 1;
        this.gravity = Gravity.END;
        this.listenerRef = parent.oO0o0o0o;
        if (this.tab != null) {
            this.tab.setListener(super.listenerRef);
        }
    }
}
