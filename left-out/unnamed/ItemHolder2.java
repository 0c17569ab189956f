/*
 * Recycler item holder serving three kinds of rows: template rows (types 1 and 2), import-source
 * rows (type 0, built by the default branch of the view-type constructor) and tag buttons (type
 * 3). The constructor that is used fixes viewType and decides which widgets iconView and titleView
 * hold. bind switches on the same viewType to cast those fields back and fill them from the data
 * object. The template and source branches call the base bind first, while the tag branch hands
 * all the work to SortDelegate.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.TagEntity;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import toolkit.ui.theme.ThemeManager;

public final class ItemHolder2 extends BaseViewHolder {
    public final View iconView;
    /**
     * Holds a TextView when built by the view-type constructor but the SortDelegate when built by
     * the tag constructor, so its declared type is Object.
     */
    public final Object titleView;

    public final int viewType;

    public ItemHolder2(SortDelegate sortDelegate, View itemView) {
        super(itemView);
        // Type 3 sends bind to its default branch, which is the only branch that reads titleView
        // as a SortDelegate and iconView as a MaterialButton.
        viewType = 3;

        this.titleView = sortDelegate;
        this.iconView = (MaterialButton) itemView.findViewById(R.id.tv_text);

        // The tag button is styled once here, at creation, and bind only updates its content
        // afterwards.
        SortDelegate.styleTagButton((MaterialButton) iconView);

        attachContent(iconView);
    }

    public ItemHolder2(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        switch (viewType) {
            case 1: {
                this.iconView = (ImageView) itemView.findViewById(R.id.ic_template);
                this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
                // Type 1 rows get a built background in the theme's surface colour, while type 2
                // rows only get ripple feedback on the whole row.
                itemView.setBackground(ViewStyler.getInstance().createItemBackground(0, Theme.themeManager.surfaceColor));
                break;
            }
            case 2: {
                this.iconView = (ImageView) itemView.findViewById(R.id.ic_template);
                this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
                ViewStyler.getInstance().applyRippleTouchFeedback(itemView);
                break;
            }
            default: {
                this.iconView = (ImageView) itemView.findViewById(R.id.ic_type);
                this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
                // Source rows put the ripple on the inner layout_item view rather than on the row
                // root.
                ViewStyler.getInstance().applyRippleTouchFeedback(itemView.findViewById(R.id.layout_item));
                break;
            }
        }
    }

    @Override
    public final void bind(int pos, Context context, Object data) {
        switch (viewType) {
            case 1: {
                TemplateEntity entity = (TemplateEntity) data;
                super.bind(pos, context, entity);
                ImageView imageView = (ImageView) iconView;
                // A zero iconResId falls back to the generic template drawable, so the row always
                // shows an icon.
                if (entity.iconResId != 0) {
                    imageView.setImageDrawable(ResourceHelper.getDrawable(entity.iconResId));
                } else {
                    imageView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.twotone_template_black_24dp));
                }
                ((TextView) titleView).setText(entity.getTitle());
                break;
            }
            case 2: {
                TemplateEntity entity = (TemplateEntity) data;
                super.bind(pos, context, entity);
                ImageView imageView = (ImageView) iconView;
                if (entity.iconResId != 0) {
                    imageView.setImageDrawable(ResourceHelper.getDrawable(entity.iconResId));
                } else {
                    imageView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.twotone_template_black_24dp));
                }
                ((TextView) titleView).setText(entity.getTitle());
                break;
            }
            case 0: {
                // Type 0 data is a boxed number holding the source type id. It is passed to the
                // base bind in place of an entity, and ImportSourceAdapter uses it to fill the
                // icon and title.
                int typeId = ((Number) data).intValue();
                super.bind(pos, context, typeId);
                ImportSourceAdapter.bindSource((ImageView) iconView, (TextView) titleView, typeId);
                break;
            }
            default: {
                // Tag rows skip the base bind, and SortDelegate fills the button from the
                // TagEntity using the delegate stored in titleView.
                SortDelegate.bindTag((MaterialButton) iconView, (TagEntity) data, (SortDelegate) titleView);
                break;
            }
        }
    }

}
