/*
 * Abstract image target that keeps the request it is handed and answers size queries with a fixed
 * width and height of Integer.MIN_VALUE. Its lifecycle, load-start and load-failure hooks are
 * final no-ops, so subclasses can supply only the remaining interface methods.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget implements ImageViewDelegate {
    public Request request;
    public final int width;
    public final int height;

    public SizedTarget() {
        // Both arguments are constants, so this check gives the same outcome for every instance.
        if (!SizeUtils.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            ErrorUtils.throwIllegalArgument("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
            throw null;
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override // unnamed.ImageViewDelegate
    public final void onStart() {
    }

    @Override // unnamed.ImageViewDelegate
    public final void removeCallback(SizeReadyCallback sizeReadyCallback) {
    }

    @Override // unnamed.ImageViewDelegate
    public final void getSize(SizeReadyCallback sizeReadyCallback) {
        // The callback runs before getSize returns, because the size is fixed and nothing waits
        // for layout.
        sizeReadyCallback.onSizeReady(this.width, this.height);
    }

    @Override // unnamed.ImageViewDelegate
    public final void setRequest(Request request) {
        // Stored only so getRequest can hand it back.
        this.request = request;
    }

    @Override // unnamed.ImageViewDelegate
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override // unnamed.ImageViewDelegate
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override // unnamed.ImageViewDelegate
    public final Request getRequest() {
        return this.request;
    }

    @Override // unnamed.ImageViewDelegate
    public final void onStop() {
    }

    @Override // unnamed.ImageViewDelegate
    public final void onDestroy() {
    }
}
