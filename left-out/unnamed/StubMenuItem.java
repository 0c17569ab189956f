/*
 * A standalone menu item that keeps its state in plain fields and answers the MenuItem and
 * ActionProviderWrapper calls from them. A single flags int packs the checkable, checked, hidden
 * and enabled bits. Shortcut setters lowercase letters and normalize modifier states, and the
 * icon, tint list and tint mode setters funnel through applyIconTint. It has no submenu, action
 * view or provider. It throws UnsupportedOperationException from getActionProvider and from the
 * action view, action provider and expand listener setters. Most setters return this for chaining.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class StubMenuItem implements ActionProviderWrapper {
    public CharSequence titleCondensed;
    public CharSequence title;
    public Intent intent;
    /**
     * Must be set before setTitle(int) or setIcon(int), which resolve resources through it.
     */
    public Context context;
    public char numericShortcut;
    public char alphabeticShortcut;
    /**
     * Bit 1 is checkable, bit 2 checked, bit 8 hidden and bit 16 enabled. The zero default
     * therefore means visible, unchecked, not checkable and disabled.
     */
    public int flags;
    public int numericModifiers;
    public int alphabeticModifiers;
    public Drawable icon;
    public ColorStateList iconTintList;
    /**
     * These two flags record whether a tint mode or tint list was ever set, so applyIconTint
     * applies only what was requested, even a null list.
     */
    public boolean hasIconTintMode;
    public boolean hasIconTint;
    public CharSequence contentDescription;
    public PorterDuff.Mode iconTintMode;
    public CharSequence tooltipText;

    @Override
    public int getItemId() { return android.R.id.home; }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public int getOrder() { return 0;}

    @Override
    public CharSequence getTitle() { return title; }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title was set; both may be null.
        if (titleCondensed != null) {
            return titleCondensed;
        }
        return title;
    }

    @Override
    public Drawable getIcon() { return icon;}

    @Override
    public Intent getIntent() { return intent; }

    /**
     * Visibility is stored inverted: a set bit 8 means hidden, so fresh items are visible.
     */
    @Override
    public boolean isVisible() { return (flags & 8) == 0; }

    /**
     * Example: flags 0 reports disabled; after setEnabled(true) flags becomes 16 and this returns
     * true.
     */
    @Override
    public boolean isEnabled() { return (flags & 16) != 0;}

    @Override
    public boolean isCheckable() {return (flags & 1) != 0;}

    @Override
    public boolean isChecked() {return (flags & 2) != 0;}

    @Override
    public char getAlphabeticShortcut() {return alphabeticShortcut;}

    @Override
    public int getAlphabeticModifiers() {return alphabeticModifiers;}

    @Override
    public char getNumericShortcut() {return numericShortcut;}

    @Override
    public int getNumericModifiers() {return numericModifiers;}

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {return false;}

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public void setShowAsAction(int actionEnum) {
        // Do nothing.
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {return this;}

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence titleCondensed) {
        this.titleCondensed = titleCondensed;
        return this;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphabeticChar) {
        this.numericShortcut = numericChar;
        // The letter is stored lowercased, so 'Q' becomes 'q', while the numeric character is kept
        // as given.
        this.alphabeticShortcut = Character.toLowerCase(alphabeticChar);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        this.numericShortcut = numericChar;
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphabeticChar) {
        this.alphabeticShortcut = Character.toLowerCase(alphabeticChar);
        return this;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // Each flag setter clears its own bit before OR-ing in the new value and leaves the other
        // bits alone. For example, flags 16 with setCheckable(true) gives 17.
        this.flags = (flags & ~1) | (checkable ? 1 : 0);
        return this;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        this.flags = (flags & ~2) | (checked ? 2 : 0);
        return this;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Example: flags 16 with setVisible(false) gives 24, and isVisible then sees bit 8 and
        // returns false.
        this.flags = (flags & ~8) | (visible ? 0 : 8);
        return this;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        this.flags = (flags & ~16) | (enabled ? 16 : 0);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar, int modifiers) {
        this.numericShortcut = numericChar;
        // KeyEvent.normalizeMetaState folds left and right modifier bits into their general meta
        // flags before storing.
        this.numericModifiers = KeyEvent.normalizeMetaState(modifiers);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphabeticChar, int modifiers) {
        this.alphabeticShortcut = Character.toLowerCase(alphabeticChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(modifiers);
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphabeticChar, int numericModifiers, int alphabeticModifiers) {
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        this.alphabeticShortcut = Character.toLowerCase(alphabeticChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphabeticModifiers);
        return this;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int titleRes) {
        // The string is resolved right away and stored, so the title does not follow later
        // resource changes.
        this.title = context.getResources().getString(titleRes);
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        // Loads the drawable through context and then re-applies any tint already requested.
        this.icon = context.getDrawable(iconRes);
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList tintList) {
        this.iconTintList = tintList;
        this.hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode tintMode) {
        this.iconTintMode = tintMode;
        this.hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    public void applyIconTint() {
        // Does nothing until there is an icon and at least one tint setter has run. Setting an
        // icon later re-runs this, so the order of tint and icon calls does not matter.
        if (this.icon != null && (this.hasIconTint || this.hasIconTintMode)) {
            this.icon = icon;
            // mutate() gives this drawable its own state, so tinting it leaves other drawables
            // loaded from the same resource unchanged.
            this.icon = this.icon.mutate();
            if (this.hasIconTint) {
                this.icon.setTintList(this.iconTintList);
            }
            if (this.hasIconTintMode) {
                this.icon.setTintMode(this.iconTintMode);
            }
        }
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener menuItemClickListener) {
        return this;
    }

    @Override
    public ActionProviderHolder getSupportActionProvider() {
        return null;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }

    @Override
    public ActionProviderWrapper setSupportActionProvider(ActionProviderHolder provider) {
        // A support action provider is rejected, which matches getSupportActionProvider returning
        // null.
        throw new UnsupportedOperationException();
    }

    @Override
    public ActionProviderWrapper setSupportTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public MenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public ActionProviderWrapper setSupportContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public MenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    /**
     * Unlike getSupportActionProvider, which returns null, this getter throws.
     */
    @Override
    public ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }
}
