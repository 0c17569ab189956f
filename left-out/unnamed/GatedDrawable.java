/*
 * Wraps another drawable and passes drawing, hotspot, state and visibility calls through only
 * while enabled is true. Otherwise the calls are dropped, and the ones that return a boolean
 * report false.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class GatedDrawable extends WrappedDrawable {
    /**
     * Starts false, so a new instance draws nothing until a caller sets it.
     */
    public boolean enabled;

    @Override
    public final void draw(Canvas canvas) {
        if (this.enabled) {
            super.draw(canvas);
        }
    }

    @Override
    public final void setHotspot(float x, float y) {
        if (this.enabled) {
            super.setHotspot(x, y);
        }
    }

    @Override
    public final void setHotspotBounds(int a, int b, int c, int d) {
        if (this.enabled) {
            super.setHotspotBounds(a, b, c, d);
        }
    }

    @Override
    public final boolean setState(int[] state) {
        if (this.enabled) {
            // Sends the state straight to the wrapped drawable rather than through the superclass.
            return this.wrapped.setState(state);
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        if (this.enabled) {
            return super.setVisible(visible, restart);
        } else {
            return false;
        }
    }

    public GatedDrawable(Drawable inner) {
        super(inner);
    }
}
