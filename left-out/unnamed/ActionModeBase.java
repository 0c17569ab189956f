/*
 * Abstract action mode whose content, menu, title and lifecycle methods are all left to
 * subclasses. The base keeps only two pieces of state: an opaque tag and the titleVisible flag,
 * which changes only through setTitleVisible.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeBase {
    /**
     * Free slot for caller data; nothing in this class reads it.
     */
    public Object tag;
    public boolean titleVisible;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuModel getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public boolean isCloseable() {
        return false;
    }

    public abstract void invalidate();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setSubtitleRes(int i);

    /**
     * Only records the flag; nothing here redraws.
     */
    public void setTitleVisible(boolean z) {
        this.titleVisible = z;
    }

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitleRes(int i);
}
