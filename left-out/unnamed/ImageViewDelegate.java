/*
 * Extends ViewDelegate with setters for a value, a load request state, and left, right and
 * background drawables, plus adding and removing size callbacks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageViewDelegate extends ViewDelegate {
    void setValue(Object value);

    void unregisterSizeCallback(SizeCallback callback);

    void setState(LoadRequest request);

    void setLeftImage(Drawable drawable);

    void setBackgroundImage(Drawable drawable);

    void setRightImage(Drawable drawable);

    void registerSizeCallback(SizeCallback callback);

    LoadRequest getState();
}
