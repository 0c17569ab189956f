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

/**
 * Binds one of four row kinds chosen by viewType. The two fields change meaning with the kind, so
 * every access casts them to the kind's type.
 */
public final class ItemHolder2 extends BaseViewHolder {
    public final View iconView;
    /**
     * Holds the SortDelegate for the tag chip (type 3) and a TextView for the other kinds.
     */
    public final Object titleView;

    public final int viewType;

    /**
     * Tag chip holder. viewType is fixed at 3, so bind() takes its default branch and expects a
     * TagEntity.
     */
    public ItemHolder2(SortDelegate sortDelegate, View itemView) {
        super(itemView);
        viewType = 3;

        this.titleView = sortDelegate;
        this.iconView = (MaterialButton) itemView.findViewById(R.id.tv_text);

        SortDelegate.styleTagButton((MaterialButton) iconView);

        attachContent(iconView);
    }

    /**
     * Types 1 and 2 are template rows. Any other value, including 0, which bind() treats as an
     * import source, uses the ic_type layout.
     */
    public ItemHolder2(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        switch (viewType) {
            case 1: {
                this.iconView = (ImageView) itemView.findViewById(R.id.ic_template);
                this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
                // Only type 1 gets a surface-colored background. Type 2 puts the ripple on the
                // whole row, while the default branch puts it on the layout_item child.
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
                // An iconResId of 0 means no icon, since 0 is never a valid Android resource id.
                // The generic template drawable is used instead.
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
                // For the import-source row the data is a numeric source id, not an entity.
                int typeId = ((Number) data).intValue();
                ImageView imageView = (ImageView) iconView;
                super.bind(pos, context, typeId);
                DrawableRequest request = Glide.with(context).as(Drawable.class);
                int iconRes;
                // Id 1 and any unknown id both get the Chrome icon, but the name switch below
                // gives unknown ids an empty title.
                switch (typeId) {
                    case 2:
                        iconRes = R.drawable.ic_platform_edge;
                        break;
                    case 3:
                        iconRes = R.drawable.ic_platform_firefox;
                        break;
                    case 4:
                        iconRes = R.drawable.ic_platform_safari;
                        break;
                    case 5:
                        iconRes = R.drawable.ic_platform_1password;
                        break;
                    case 6:
                        iconRes = R.drawable.ic_platform_dashlane;
                        break;
                    case 7:
                        iconRes = R.drawable.ic_platform_lastpass;
                        break;
                    case 8:
                        iconRes = R.drawable.ic_platform_keeper;
                        break;
                    case 9:
                        iconRes = R.drawable.ic_platform_bitwarden;
                        break;
                    case 10:
                        iconRes = R.drawable.ic_platform_keepass;
                        break;
                    case 11:
                        iconRes = R.drawable.ic_platform_roboform;
                        break;
                    case 12:
                        iconRes = R.drawable.ic_platform_csv;
                        break;
                    default:
                        iconRes = R.drawable.ic_platform_chrome;
                        break;
                }
                RequestOptionsBase loaded = request.loadModel(iconRes);
                Context requestContext = request.context;
                RequestOptionsBase themed = (DrawableRequest) loaded.theme(requestContext.getTheme());
                // The cache signature combines the app version key and the night mode bits.
                String packageName = requestContext.getPackageName();
                ConcurrentHashMap versionKeys = VersionKeyCache.keysByPackage;
                // One version key is kept per package name, so all icon requests share a cache
                // signature. Without package info a random UUID is used, so cached entries from an
                // earlier process are not matched.
                CacheKey versionKey = (CacheKey) versionKeys.get(packageName);
                if (versionKey == null) {
                    PackageInfo packageInfo;
                    try {
                        packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
                        packageInfo = null;
                    }
                    String version = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                            : UUID.randomUUID().toString();
                    ObjectCacheKey newKey = new ObjectCacheKey(version);
                    // Another thread may have stored a key first. Keeping the key that putIfAbsent
                    // returns makes every caller use the same one.
                    versionKey = (CacheKey) versionKeys.putIfAbsent(packageName, newKey);
                    if (versionKey == null) {
                        versionKey = newKey;
                    }
                }
                // 0x30 is the night-mode mask of uiMode. Putting it in the signature keeps light
                // and dark variants of the same drawable apart in the cache.
                int nightMode = requestContext.getResources().getConfiguration().uiMode & 0x30;
                ((DrawableRequest) themed.signature(new ResourceSignature(nightMode, versionKey))).into(imageView);
                // Only the generic entry (12) is tinted. Holders are recycled, so every other id
                // must clear the tint or a previous tint would stay on the icon.
                if (typeId == 12) {
                    imageView.setImageTintList(ColorStateList.valueOf(Theme.themeManager.accentColor));
                } else {
                    imageView.setImageTintList(null);
                }
                String name;
                switch (typeId) {
                    case 1:
                        name = "Chrome";
                        break;
                    case 2:
                        name = "Edge";
                        break;
                    case 3:
                        name = "Firefox";
                        break;
                    case 4:
                        name = "Safari";
                        break;
                    case 5:
                        name = "1Password";
                        break;
                    case 6:
                        name = "Dashlane";
                        break;
                    case 7:
                        name = "LastPass";
                        break;
                    case 8:
                        name = "Keeper";
                        break;
                    case 9:
                        name = "Bitwarden";
                        break;
                    case 10:
                        name = "KeePass";
                        break;
                    case 11:
                        name = "RoboForm";
                        break;
                    case 12:
                        name = ResourceHelper.getString(R.string.import_from_other);
                        break;
                    default:
                        name = "";
                        break;
                }
                ((TextView) titleView).setText(name);
                break;
            }
            default: {
                SortDelegate.bindTag((MaterialButton) iconView, (TagEntity) data, (SortDelegate) titleView);
                break;
            }
        }
    }

}
