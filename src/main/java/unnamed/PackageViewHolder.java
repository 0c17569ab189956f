/*
 * List row holder that looks up its icon, title and description views once, in the constructor.
 * Each bind then fills those views from a PackageDetailInfo, loading the icon through Glide and
 * setting the two texts directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.keyedit.PackageDetailInfo;

import com.bumptech.glide.Glide;

public final class PackageViewHolder extends BaseViewHolder {
    public final TextView descriptionView;
    public final ImageView iconView;
    public final TextView titleView;

    public PackageViewHolder(View view) {
        super(view);
        this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.descriptionView = (TextView) view.findViewById(R.id.tv_desc);
        BiometricIconHelper.getInstance().getClass();
        // The row view is attached to BiometricIconHelper once, when the holder is created, and
        // not again on each bind.
        BiometricIconHelper.attach(view);
    }

    @Override
    public final void bind(int i, Context context, Object obj) {
        // The cast throws ClassCastException if the bound item is not a PackageDetailInfo.
        PackageDetailInfo packageDetailInfo = (PackageDetailInfo) obj;
        // The icon, loaded with the list, goes through Glide into iconView.
        super.bind(i, context, packageDetailInfo);
        Glide.with(context).load(packageDetailInfo.icon).into(this.iconView);
        this.titleView.setText(packageDetailInfo.title);
        this.descriptionView.setText(packageDetailInfo.description);
    }
}
