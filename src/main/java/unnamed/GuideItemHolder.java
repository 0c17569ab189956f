package unnamed;

import android.view.View;

import app.dalsatix.passstore.R;

/**
 * One row of the first-run guide (dialog_user_guide_item): its icon, title and badge.
 */
public final class GuideItemHolder {
    public final View itemView;
    public final View icon;
    public final View title;
    public final View badge;

    public GuideItemHolder(View itemView) {
        this.itemView = itemView;
        this.icon = itemView.findViewById(R.id.iv_icon);
        this.title = itemView.findViewById(R.id.tv_title);
        this.badge = itemView.findViewById(R.id.iv_badge);
    }
}
