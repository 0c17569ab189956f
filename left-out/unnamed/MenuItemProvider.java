/*
 * Lets an ActionMenuItemView ask its owner for a popup: the owner's oO0o0o00 PopupHelper is read
 * and its popup is returned.
 */
package unnamed;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuItemProvider extends ActionMenuItemView.oO0OO00 {
    public final androidx.appcompat.widget.oO0OO00 owner;

    public MenuItemProvider(androidx.appcompat.widget.oO0OO00 owner) {
        this.owner = owner;
    }

    @Override // androidx.appcompat.view.menu.ActionMenuItemView.oO0OO00
    public final MenuPopup oO0OO00() {
        androidx.appcompat.widget.oO0OO00 owner = this.owner;
        PopupHelper popupHelper = owner.oO0o0o00;
        // The helper may be unset, so null is returned instead of dereferencing it.
        if (popupHelper != null) {
            return popupHelper.getPopup();
        }
        return null;
    }
}
