/*
 * Base action bar whose members are mostly harmless defaults: boolean queries return false,
 * setters and lifecycle hooks do nothing, and startActionMode and getThemedContext return null.
 * Only getDisplayOptions is abstract, so each subclass must supply it and may override the rest.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ActionBarBase {
    public boolean collapseActionView() {
        return false;
    }

    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public abstract int getDisplayOptions();

    public boolean hasExpandedActionView() {
        return false;
    }

    public boolean hasIcon() {
        return false;
    }

    public boolean isShowing() {
        return false;
    }

    public boolean onKeyShortcut(int i, KeyEvent keyEvent) {
        return false;
    }

    public void setElevated(boolean z) {
    }

    public void setHomeAsUp(boolean z) {
    }

    public void setHomeButtonEnabled(boolean z) {
    }

    public void setSubtitle(CharSequence charSequence) {
    }

    /**
     * A subclass that does not override this yields no action mode, so a caller gets null.
     */
    public ActionModeBase startActionMode(FieldKeyList fieldKeyList) {
        return null;
    }

    public Context getThemedContext() {
        return null;
    }

    public void onConfigurationChanged() {
    }

    public void onDestroy() {
    }
}
