package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.dalsatix.passstore.R;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Avatar image target for DropboxSyncView. A result under 10px on either side shows the default
 * account icon instead, as do no result yet and a failed load.
 */
public final class CloudAvatarTarget extends ImageViewTarget<Drawable> {
    public final DropboxSyncView host;

    public CloudAvatarTarget(DropboxSyncView host, ImageView imageView) {
        super(imageView);
        this.host = host;
    }

    @Override
    protected final void setResource(Drawable drawable) {
        // Images smaller than 10px fall back to the default avatar
        if(drawable == null || drawable.getIntrinsicWidth() < 10 || drawable.getIntrinsicHeight() < 10) {
            ImageView iv = this.host.avatarView;
            if(iv == null) {
                iv = null;
            }
            iv.setImageResource(R.drawable.sync_account_circle_24);
            return;
        }
        // The base target starts an animated drawable once it is set.
        this.setDrawable(drawable);
    }

    /** No drawable (while loading, or after a failed load) shows the default avatar too. */
    @Override
    public final void setDrawable(Drawable drawable) {
        if (drawable == null) {
            this.host.avatarView.setImageResource(R.drawable.sync_account_circle_24);
            return;
        }
        super.setDrawable(drawable);
    }
}
