/*
 * Shows a menu as a single anchored dropdown list and opens submenus in nested helpers. show()
 * wires listeners and measures the content width once, then shows the dropdown, adds an optional
 * header and sets the adapter. onDismiss() undoes the listener wiring and forwards the event.
 * Nothing here clears dismissed, so an instance can be shown only until its window is first
 * dismissed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.dalsatix.passstore.R;

public final class StandardMenuPopup extends MenuPopupBase implements PopupWindow.OnDismissListener, View.OnKeyListener {
	/**
	 * The layout and attach-state listeners are registered on the anchor in show() and removed in
	 * onDismiss().
	 */
	public final GlobalLayoutCallback globalLayoutListener = new GlobalLayoutCallback(3, this);
	public final AttachStateCallback attachStateListener = new AttachStateCallback(6, this);
	public final Context context;
	public final MenuBuilder menu;
	public final boolean overflow;
	public final MenuAdapter adapter;
	public final int contentWidthLimit;
	public final int popupStyleAttr;
	public final int popupStyleRes;
	public View anchorView;
	public View attachedView;
	public PopupWindow.OnDismissListener dismissListener;
	public ViewTreeObserver treeObserver;
	public boolean dismissed;
	public boolean measured;
	public int contentWidth;
	public boolean showTitle;
	public final DropdownPopup popup;
	public ItemCheckListener presenterCallback;
	public int dropDownGravity = 0;

	public StandardMenuPopup(int menuId, int popupStyle, MenuBuilder menu, Context context, View attachViewContext, boolean overflow) {
		this.context = context;
		this.menu = menu;
		this.overflow = overflow;
		LayoutInflater inflater = LayoutInflater.from(context);
		this.adapter = new MenuAdapter(menu, inflater, overflow, R.layout.abc_popup_menu_item_layout);
		this.popupStyleAttr = menuId;
		this.popupStyleRes = popupStyle;
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		int displayWidth = metrics.widthPixels;
		int dialogWidth = resources.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth);
		// The width cap is the larger of half the screen width and the dialog dimension, for
		// example 540 on a 1080-pixel screen if the dimension resolves to 320.
		this.contentWidthLimit = Math.max(displayWidth / 2, dialogWidth);
		this.anchorView = attachViewContext;
		this.popup =
				new DropdownPopup(context, null, menuId, popupStyle);
		// Registers this popup as a presenter of the menu, so menu events such as updateItem and
		// canHandle reach it.
		menu.addMenuPresenter(this, context);
	}

	@Override
	public final void dismiss() {
		if (isShowing()) {
			popup.dismiss();
		}
	}

	@Override
	public final boolean isShowing() {
		// Once dismissed is set, this stays false even if the window itself is still showing.
		return !dismissed && popup.mPopup.isShowing();
	}

	@Override
	public final void updateItem(MenuBuilder menu, boolean stateChange) {
		// Reacts only to callbacks for its own menu: it closes itself and then forwards the change
		// to the listener.
		if (menu == this.menu) {
			this.dismiss();
			if (this.presenterCallback != null) {
				this.presenterCallback.setChecked(menu, stateChange);
			}
		}

	}

	@Override
	public final void show() {
		if (isShowing()) {
			return;
		}
		// After a dismissal, or without an anchor, the error is reported and nothing is shown.
		if (dismissed || anchorView == null) {
			CoroutineErrors.report("StandardMenuPopup cannot be used without an anchor");
			return;
		}
		this.attachedView = this.anchorView;
		DropdownPopup popupState = this.popup;
		PopupWindow popupWindow = popupState.mPopup;
		popupWindow.setOnDismissListener(this);
		popupState.itemClickListener = this;
		popupState.modal = true;
		popupWindow.setFocusable(true);
		View anchor = this.attachedView;
		// The global layout listener is added only if no observer is held, so repeated show()
		// calls do not register it twice.
		boolean needsListener = treeObserver == null;
		this.treeObserver = anchor.getViewTreeObserver();

		if (needsListener) {
			this.treeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
		}
		anchor.addOnAttachStateChangeListener(this.attachStateListener);
		popupState.dropDownAnchorView = anchor;
		popupState.dropDownGravity = this.dropDownGravity;
		// The content width is measured once and cached until setEnabled() clears measured.
		if (!this.measured) {
			this.contentWidth = measureIndividualMenuWidth(this.adapter, this.context, this.contentWidthLimit);
			this.measured = true;
		}
		popupState.setContentWidth(this.contentWidth);
		// Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup does not interact with the
		// soft keyboard.
		popupWindow.setInputMethodMode(2);
		Rect bounds = this.epicenterBounds;
		// The bounds are copied, so later changes to epicenterBounds do not reach the dropdown.
		popupState.epicenterBounds = bounds != null ? new Rect(bounds) : null;
		popupState.show();
		// The list view is read after the first show(). The header and adapter are then applied,
		// and show() is called again.
		MenuListView listView = popupState.dropDownList;
		listView.setOnKeyListener(this);
		if (this.showTitle) {
			MenuBuilder headerMenu = this.menu;
			// The title header is added only when requested and the menu has a title; it is
			// disabled and not selectable.
			if (headerMenu.headerTitle != null) {
				FrameLayout headerView =
						(FrameLayout) LayoutInflater.from(context)
								.inflate(R.layout.abc_popup_menu_header_item_layout, listView, false);
				TextView titleView = headerView.findViewById(android.R.id.title);
				if (titleView != null) {
					titleView.setText(headerMenu.headerTitle);
				}
				headerView.setEnabled(false);
				listView.addHeaderView(headerView, null, false);
			}
		}
		popupState.setAdapter(this.adapter);
		popupState.show();
	}

	@Override
	public final boolean canHandle(SubMenuBuilder subMenu) {
		if (subMenu.hasVisibleItems()) {
			SubMenuPopupHelper helper =
					new SubMenuPopupHelper(
							this.popupStyleAttr,
							this.popupStyleRes,
							subMenu,
							this.context,
							this.attachedView,
							this.overflow);
			// The submenu helper shares this popup's item listener, so selections in the submenu
			// reach the same callback.
			ItemCheckListener callback = helper.presenterCallback = this.presenterCallback;
			MenuPopupBase helperPopup = helper.popup;
			if (helperPopup != null) {
				helperPopup.setListener(callback);
			}
			boolean showIcon = false;
			// Icons are forced in the submenu as soon as any visible item has an icon; the loop
			// stops at the first one.
			for (int i = 0, count = subMenu.items.size(); i < count; i++) {
				MenuItem menuItem = subMenu.getItem(i);
				if (menuItem.isVisible() && menuItem.getIcon() != null) {
					showIcon = true;
					break;
				}
			}
			helper.forceShowIcon = showIcon;
			MenuPopupBase iconPopup = helper.popup;
			if (iconPopup != null) {
				iconPopup.setForceShowIcon(showIcon);
			}
			// The dismiss listener moves to the helper and is cleared here, so closing this menu
			// does not fire it; the listener fires when the submenu is dismissed.
			helper.onDismissListener = this.dismissListener;

			this.dismissListener = null;
			this.menu.close(false);
			DropdownPopup popupState = this.popup;
			int horizontalOffset = popupState.dropDownHorizontalOffset;
			int verticalOffset = popupState.getVerticalOffset();
			// The mask 7 keeps only the horizontal part of the absolute gravity. With END gravity
			// in a left-to-right layout this resolves to RIGHT, so an offset of 10 and an anchor
			// width of 200 become 210.
			int hgrav = Gravity.getAbsoluteGravity(this.dropDownGravity, this.anchorView.getLayoutDirection()) & 7;
			if (hgrav == Gravity.RIGHT) {
				horizontalOffset += this.anchorView.getWidth();
			}
			// If the helper is not yet showing and has no anchor view, the submenu is not opened
			// and false is returned.
			if (!helper.isShowing()) {
				if (helper.anchorView == null) {
					return false;
				}
				helper.showPopup(horizontalOffset, verticalOffset, true, true);
			}
			if (this.presenterCallback != null) {
				this.presenterCallback.updateSubMenu(subMenu);
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setEnabled(boolean enabled) {
		// Clearing measured makes the next show() re-measure the width with the changed items.
		this.measured = false;
		MenuAdapter adapter = this.adapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void restoreState(Parcelable state) {

	}

	@Override
	public final void setListener(ItemCheckListener listener) {
		this.presenterCallback = listener;
	}

	@Override
	public final MenuListView getListView() {
		return this.popup.dropDownList;
	}


	@Override
	public final void bindMenu(MenuBuilder menu) {

	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void setForceShowIcon(boolean forceShow) {
		this.adapter.forceShowIcon = forceShow;
	}

	@Override
	public final void setAnchorView(View anchor) {
		this.anchorView = anchor;
	}

	@Override
	public final void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		this.dismissListener = listener;
	}

	@Override
	public final void setHorizontalOffset(int x) {
		this.popup.dropDownHorizontalOffset = x;
	}

	@Override
	public final void setDropDownGravity(int gravity) {
		this.dropDownGravity = gravity;
	}

	@Override
	public final void setShowTitle(boolean showTitle) {
		this.showTitle = showTitle;
	}

	@Override
	public final void setVerticalOffset(int y) {
		this.popup.setVerticalOffset(y);
	}

	@Override
	public final boolean hasCustomView() {
		return false;
	}

	@Override
	public final void onDismiss() {
		this.dismissed = true;

		// Closes the menu on dismissal, passing true, whereas opening a submenu in canHandle()
		// passes false.
		this.menu.close(true);
		ViewTreeObserver observer = this.treeObserver;
		if (observer != null) {
			// A ViewTreeObserver that is no longer alive cannot remove listeners, so a fresh one
			// is fetched from the attached view first.
			if (!observer.isAlive()) {
				this.treeObserver = this.attachedView.getViewTreeObserver();
			}
			this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
			this.treeObserver = null;
		}
		this.attachedView.removeOnAttachStateChangeListener(this.attachStateListener);

		PopupWindow.OnDismissListener listener = this.dismissListener;
		if (listener != null) {
			listener.onDismiss();
		}
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		// Releasing the MENU key closes the popup and consumes the event; other keys pass through.
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MENU) {
			this.dismiss();
			return true;
		}
		return false;
	}
}
