/*
 * Defers one of two actions to a later run. The constructor that was used fixes the mode: either a
 * popup menu item action or the start of an insets animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class DeferredActionRunnable
implements Runnable {
    public final int mode;
    public final Object state;
    public final Object item;
    public final Object presenter;
    public final Object owner;

    public DeferredActionRunnable(PopupHolder owner, PopupInfo state, MenuItemModel item, MenuModel presenter) {
        this.mode = 0;
        this.owner = owner;
        this.state = state;
        this.item = item;
        this.presenter = presenter;
    }

    public DeferredActionRunnable(View state, InsetsAnimation item, FieldKeyList presenter, ValueAnimator valueAnimator) {
        this.mode = 1;
        this.state = state;
        this.item = item;
        this.presenter = presenter;
        this.owner = valueAnimator;
    }

    @Override
    public final void run() {
        // Mode 1 takes the default branch. Mode 0 matches the empty case and falls out of the
        // switch into the menu code below it.
        switch (this.mode) {
            default: {
                View view = (View)this.state;
                InsetsAnimation animation = (InsetsAnimation)this.item;
                FieldKeyList fieldKeyList = (FieldKeyList)this.presenter;
                // The start callback is dispatched before the animator starts, so listeners see it
                // before the first animation frame.
                InsetsAnimationImpl.dispatchOnStart(view, animation, fieldKeyList);
                ((ValueAnimator)this.owner).start();
                return;
            }
            case 0: 
        }
        PopupHolder holder = (PopupHolder)this.owner;
        CascadingPopup popup = (CascadingPopup)holder.popup;
        MenuItemModel menuItem = (MenuItemModel)this.item;
        PopupInfo info = (PopupInfo)this.state;
        // The flag is true only while the previous menu is closed, then reset, so that close runs
        // with the flag set and later closes do not.
        if (info != null) {
            popup.shouldCloseImmediately = true;
            info.menu.close(false);
            popup.shouldCloseImmediately = false;
        }
        // The item action runs with flag 4, and only for an item that is both enabled and has a
        // submenu.
        if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
            ((MenuModel)this.presenter).performItemAction(menuItem, null, 4);
        }
    }
}
