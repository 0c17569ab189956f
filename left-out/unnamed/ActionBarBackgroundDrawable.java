/*
 * Draws an action bar container's background by delegating to the container's own drawables and
 * choosing by its split flag. When split, only the split background is drawn; otherwise the main
 * background is drawn first, with the stacked background over it when the container is stacked.
 * The outline comes from the same split-or-main choice. Alpha and color filter calls are accepted
 * and ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override  // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        if(actionBarContainer.mIsSplit) {
            Drawable splitBackground = actionBarContainer.mSplitBackground;
            if(splitBackground != null) {
                splitBackground.draw(canvas);
            }
        }
        else {
            Drawable background = actionBarContainer.mBackground;
            if(background != null) {
                background.draw(canvas);
            }

            Drawable stackedBackground = actionBarContainer.mStackedBackground;
            // The stacked layer needs both a drawable and the stacked flag, and it is drawn after
            // the main background so it lands on top.
            if(stackedBackground != null && actionBarContainer.mIsStacked) {
                stackedBackground.draw(canvas);
            }
        }
    }

    @Override  // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so this drawable makes no claim about its opacity.
        return 0;
    }

    @Override  // android.graphics.drawable.Drawable
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        if(actionBarContainer.mIsSplit) {
            if(actionBarContainer.mSplitBackground != null) {
                actionBarContainer.mSplitBackground.getOutline(outline);
            }
        }
        else {
            // In the non-split case the outline comes only from the main background, even when a
            // stacked background is also drawn.
            Drawable background = actionBarContainer.mBackground;
            if(background != null) {
                background.getOutline(outline);
            }
        }
    }

    @Override  // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
    }

    @Override  // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
