package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.dalsatix.passstore.R;

/**
 * Avatar image target for DropboxSyncView. A result under 10px on either side shows the default
 * account icon instead.
 */
public final class CloudAvatarTarget extends ImageTarget {
    public final DropboxSyncView host;

    public CloudAvatarTarget(DropboxSyncView host, ImageView imageView) {
        super(imageView, 1);
        this.host = host;
    }

    @Override  // unnamed.ImageTarget
    public final void onResourceReady(Object obj) {
        Drawable drawable = (Drawable)obj;
        // Images smaller than 10px fall back to the default avatar
        if(drawable.getIntrinsicWidth() < 10 || drawable.getIntrinsicHeight() < 10) {
            ImageView iv = this.host.avatarView;
            if(iv == null) {
                iv = null;
            }
            iv.setImageResource(R.drawable.sync_account_circle_24);
            return;
        }
        this.setDrawable(drawable);
        // Animated drawables are kept and started; a static one clears any earlier reference.
        this.animatable = drawable instanceof Animatable ? ((Animatable)drawable) : null;
        if(this.animatable != null) {
            this.animatable.start();
        }
    }
}
