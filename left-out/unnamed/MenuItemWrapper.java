/*
 * Adapts a MenuItemDelegate to the platform MenuItem interface. Nearly every call forwards
 * straight to the wrapped delegate, and most setters then return this wrapper, which keeps chained
 * calls on the wrapper. Action views that implement CollapsibleActionView are boxed in a
 * CollapsibleViewWrapper on the way in and unboxed on the way out. Expand listeners, click
 * listeners and action providers are also wrapped together with this item before the delegate sees
 * them, while null ones are passed on as null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.CollapsibleActionView;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.lang.reflect.Method;

public final class MenuItemWrapper extends BaseWrapper implements MenuItem {
    public Method actionMethod;
    /**
     * Receives every forwarded call; it is assigned once in the constructor, which refuses null,
     * so later methods dereference it without checks.
     */
    public final MenuItemDelegate wrapped;

    public MenuItemWrapper(Context context, MenuItemDelegate menuItemDelegate) {
        super(context);
        // Logs a message and then executes throw null, which the language turns into a
        // NullPointerException, so construction with a null delegate always fails.
        if (menuItemDelegate == null) {
            ErrorLogger.log("Wrapped Object can not be null.");
            throw null;
        }
        wrapped = menuItemDelegate;
    }

    /**
     * Identity getters such as id, group and order are read from the delegate on every call; the
     * wrapper caches nothing.
     */
    @Override // android.view.MenuItem
    public final int getItemId() {
        return wrapped.getItemId();
    }

    @Override // android.view.MenuItem
    public final int getGroupId() {
        return wrapped.getGroupId();
    }

    @Override // android.view.MenuItem
    public final int getOrder() {
        return wrapped.getOrder();
    }

    /**
     * State setters forward the new flag and return this wrapper, so a chain like
     * setCheckable(true).setChecked(true) stays on the wrapper.
     */
    @Override // android.view.MenuItem
    public final MenuItem setEnabled(boolean z) {
        wrapped.setEnabled(z);
        return this;
    }

    @Override // android.view.MenuItem
    public final boolean isEnabled() {
        return wrapped.isEnabled();
    }

    @Override // android.view.MenuItem
    public final MenuItem setCheckable(boolean z) {
        wrapped.setCheckable(z);
        return this;
    }

    @Override // android.view.MenuItem
    public final boolean isCheckable() {
        return wrapped.isCheckable();
    }

    @Override // android.view.MenuItem
    public final MenuItem setChecked(boolean z) {
        wrapped.setChecked(z);
        return this;
    }

    @Override // android.view.MenuItem
    public final boolean isChecked() {
        return wrapped.isChecked();
    }

    /**
     * Unlike the surrounding setters, this returns whatever the delegate's setVisible returns
     * rather than this wrapper, so a call chained after it goes to that returned item.
     */
    @Override // android.view.MenuItem
    public final MenuItem setVisible(boolean z) {
        return this.wrapped.setVisible(z);
    }

    @Override
    public final boolean isVisible() {
        return wrapped.isVisible();
    }

    /**
     * In the two-char form the first argument is the numeric shortcut and the second the
     * alphabetic one, as in the MenuItem signature.
     */
    @Override // android.view.MenuItem
    public final MenuItem setShortcut(char c, char c2) {
        wrapped.setShortcut(c, c2);
        return this;
    }

    @Override // android.view.MenuItem
    public final char getNumericShortcut() {
        return wrapped.getNumericShortcut();
    }

    @Override // android.view.MenuItem
    public final int getNumericModifiers() {
        return wrapped.getNumericModifiers();
    }

    @Override // android.view.MenuItem
    public final MenuItem setNumericShortcut(char c) {
        wrapped.setNumericShortcut(c);
        return this;
    }

    /**
     * The int is the modifier mask for the numeric shortcut, forwarded as given.
     */
    @Override // android.view.MenuItem
    public final MenuItem setNumericShortcut(char c, int i) {
        wrapped.setNumericShortcut(c, i);
        return this;
    }

    @Override // android.view.MenuItem
    public final char getAlphabeticShortcut() {
        return wrapped.getAlphabeticShortcut();
    }

    @Override // android.view.MenuItem
    public final int getAlphabeticModifiers() {
        return wrapped.getAlphabeticModifiers();
    }

    @Override // android.view.MenuItem
    public final MenuItem setAlphabeticShortcut(char c) {
        wrapped.setAlphabeticShortcut(c);
        return this;
    }

    /**
     * Sets both shortcuts and both modifier masks in one call, in the order numeric char,
     * alphabetic char, numeric mask, alphabetic mask.
     */
    @Override // android.view.MenuItem
    public final MenuItem setShortcut(char c, char c2, int i, int i2) {
        wrapped.setShortcut(c, c2, i, i2);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setAlphabeticShortcut(char c, int i) {
        wrapped.setAlphabeticShortcut(c, i);
        return this;
    }

    @Override // android.view.MenuItem
    public final CharSequence getTitle() {
        return wrapped.getTitle();
    }

    @Override // android.view.MenuItem
    public final MenuItem setTitle(CharSequence charSequence) {
        wrapped.setTitle(charSequence);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setTitle(int i) {
        wrapped.setTitle(i);
        return this;
    }

    @Override // android.view.MenuItem
    public final CharSequence getTitleCondensed() {
        return wrapped.getTitleCondensed();
    }

    @Override // android.view.MenuItem
    public final MenuItem setTitleCondensed(CharSequence charSequence) {
        wrapped.setTitleCondensed(charSequence);
        return this;
    }

    @Override // android.view.MenuItem
    public final Drawable getIcon() {
        return wrapped.getIcon();
    }

    @Override // android.view.MenuItem
    public final MenuItem setIcon(Drawable drawable) {
        wrapped.setIcon(drawable);
        return this;
    }

    @Override
    public final MenuItem setIcon(int i) {
        wrapped.setIcon(i);
        return this;
    }

    @Override // android.view.MenuItem
    public final Intent getIntent() {
        return wrapped.getIntent();
    }

    @Override // android.view.MenuItem
    public final MenuItem setIntent(Intent intent) {
        wrapped.setIntent(intent);
        return this;
    }

    @Override // android.view.MenuItem
    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return wrapped.getMenuInfo();
    }

    /**
     * The void form forwards the show-as-action flags without chaining; setShowAsActionFlags below
     * does the same and returns this wrapper.
     */
    @Override // android.view.MenuItem
    public final void setShowAsAction(int i) {
        wrapped.setShowAsAction(i);
    }

    @Override // android.view.MenuItem
    public final MenuItem setShowAsActionFlags(int i) {
        wrapped.setShowAsActionFlags(i);
        return this;
    }

    @Override // android.view.MenuItem
    public final SubMenu getSubMenu() {
        return wrapped.getSubMenu();
    }

    @Override // android.view.MenuItem
    public final boolean hasSubMenu() {
        return wrapped.hasSubMenu();
    }

    /**
     * Undoes the boxing done by setActionView, so callers get back the view they supplied; any
     * other view, including null, which fails instanceof, is returned unchanged.
     */
    @Override // android.view.MenuItem
    public final View getActionView() {
        View actionView = wrapped.getActionView();
        return actionView instanceof CollapsibleViewWrapper ? (View) ((CollapsibleViewWrapper) actionView).view : actionView;
    }

    /**
     * Only CollapsibleActionView views are boxed before reaching the delegate; plain views and
     * null pass through as given.
     */
    @Override // android.view.MenuItem
    public final MenuItem setActionView(View view) {
        if (view instanceof CollapsibleActionView) {
            view = new CollapsibleViewWrapper(view);
        }
        wrapped.setActionView(view);
        return this;
    }

    /**
     * The resource id goes to the delegate first, and only afterwards can the resulting view be
     * read back; a collapsible one is then set a second time in boxed form, replacing the unboxed
     * one.
     */
    @Override // android.view.MenuItem
    public final MenuItem setActionView(int i) {
        wrapped.setActionView(i);
        View actionView = wrapped.getActionView();
        if (actionView instanceof CollapsibleActionView) {
            wrapped.setActionView(new CollapsibleViewWrapper(actionView));
        }
        return this;
    }

    @Override // android.view.MenuItem
    public final boolean collapseActionView() {
        return wrapped.collapseActionView();
    }

    @Override // android.view.MenuItem
    public final boolean expandActionView() {
        return wrapped.expandActionView();
    }

    @Override // android.view.MenuItem
    public final boolean isActionViewExpanded() {
        return wrapped.isActionViewExpanded();
    }

    @Override // android.view.MenuItem
    public final MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener onActionExpandListener) {
        // A null listener reaches the delegate as null rather than as a wrapper around null; a
        // non-null listener is wrapped together with this item before being handed over.
        ExpandListenerWrapper expandListenerWrapper = onActionExpandListener != null ? new ExpandListenerWrapper(this, onActionExpandListener) : null;
        wrapped.setOnActionExpandListener(expandListenerWrapper);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        // Same null rule as the expand listener: only a non-null click listener gets a
        // ClickListenerWrapper holding this item.
        ClickListenerWrapper clickListenerWrapper = onMenuItemClickListener != null ? new ClickListenerWrapper(this, onMenuItemClickListener) : null;
        wrapped.setOnMenuItemClickListener(clickListenerWrapper);
        return this;
    }

    @Override // android.view.MenuItem
    public final CharSequence getContentDescription() {
        return wrapped.getContentDescription();
    }

    @Override // android.view.MenuItem
    public final MenuItem setContentDescription(CharSequence charSequence) {
        // Goes through the delegate's compat setter, as setTooltipText does; the getters read back
        // through the plain names.
        wrapped.setContentDescriptionCompat(charSequence);
        return this;
    }

    @Override // android.view.MenuItem
    public final ColorStateList getIconTintList() {
        return wrapped.getIconTintList();
    }

    @Override // android.view.MenuItem
    public final MenuItem setIconTintList(ColorStateList colorStateList) {
        wrapped.setIconTintList(colorStateList);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setIconTintMode(PorterDuff.Mode mode) {
        wrapped.setIconTintMode(mode);
        return this;
    }

    @Override // android.view.MenuItem
    public final PorterDuff.Mode getIconTintMode() {
        return wrapped.getIconTintMode();
    }

    @Override // android.view.MenuItem
    public final MenuItem setTooltipText(CharSequence charSequence) {
        wrapped.setTooltipTextCompat(charSequence);
        return this;
    }

    @Override // android.view.MenuItem
    public final CharSequence getTooltipText() {
        return wrapped.getTooltipText();
    }

    @Override // android.view.MenuItem
    public final MenuItem setActionProvider(ActionProvider actionProvider) {
        // A wrapper is built on every call, even for a null provider, but it is handed over only
        // when the provider is non-null; a null provider reaches the delegate as null.
        ActionProviderWrapper actionProviderWrapper = new ActionProviderWrapper(this, actionProvider);
        ActionProviderWrapper wrapper = actionProvider == null ? null : actionProviderWrapper;
        MenuItemDelegate menuItemDelegate = this.wrapped;
        menuItemDelegate.setActionProvider(wrapper);
        return this;
    }

    @Override // android.view.MenuItem
    public final ActionProvider getActionProvider() {
        // Returns the provider inside the wrapper the delegate holds, so callers get their
        // original ActionProvider; with no wrapper stored the result is null.
        ActionProviderWrapper actionProviderWrapper = this.wrapped.getActionProviderWrapper();
        if (actionProviderWrapper != null) {
            return actionProviderWrapper.provider;
        }
        return null;
    }
}
