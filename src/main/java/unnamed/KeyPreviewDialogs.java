/*
 * Builds and shows a bottom sheet previewing one key: its template category, a title that copies
 * on click, buttons that depend on the key's state, tag chips, a preview body and custom items.
 * The preview body comes from a login binder or from a template adapter. The sheet's content is
 * measured against the screen size just before showing. The same measurement is wrapped as a
 * callback for the template adapter and the custom items listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TagEntity;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import toolkit.ui.theme.ThemeManager;

import toolkit.ui.widget.AppLottieView;
import toolkit.ui.widget.viewgroup.FlowLayout;

/**
 * 键详情预览弹窗。
 */
public final class KeyPreviewDialogs {

    public static final KeyPreviewDialogs instance = new KeyPreviewDialogs();

    private KeyPreviewDialogs() {
    }

    /**
     * Measures against the screen size minus twice each margin, in UNSPECIFIED mode, so the size
     * is only a hint. A 1080 px wide screen with a 24 px margin gives a width spec size of 1032.
     */
    public static void measureDialogContent(BottomSheetDialog dialog, View contentView) {
        int horizontalMargins = KeyboardUtils.spToPx(R.dimen.bottom_dialog_horizontal_margin) * 2;
        int verticalMargins = KeyboardUtils.spToPx(R.dimen.activity_vertical_margin) * 2;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(KeyboardUtils.getScreenWidth(dialog.getContext()) - horizontalMargins, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(KeyboardUtils.getScreenHeight(dialog.getContext()) - verticalMargins, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(widthSpec, heightSpec);
    }

    /**
     * Shows nothing if ClickThrottle finds the click too fast or the template is not in the cache.
     * In those cases no dialog is created at all.
     */
    public static void showKeyPreview(Context context, KeyEntity keyRecord, boolean hideEditButton) {
        if (ClickThrottle.isTooFast()) {
            return;
        }

        // A preset or a cached template. A key whose own template is not loaded yet gets no
        // preview.
        TemplateEntity template = TemplateRepository.findTemplate(keyRecord.templateId);
        if (template == null) {
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(context);
        Context dialogContext = dialog.getContext();
        LayoutInflater inflater = LayoutInflater.from(dialogContext);
        View rootView = inflater.inflate(R.layout.dialog_key_preview, null, false);
        // setContentView must come before the dialog.findViewById lookups below, which search this
        // content.
        dialog.setContentView(rootView);

        // Kept for the re-measure callback and for the final measurement before show.
        View contentView = dialog.findViewById(R.id.dialog_content);

        TextView tvCategory = (TextView) dialog.findViewById(R.id.tv_category);
        tvCategory.setTextColor(ThemeManager.ThemeHolder.getState().accentColor);
        tvCategory.setText(TemplateRepository.findTemplateName(keyRecord.templateId));

        View titleLayout = dialog.findViewById(R.id.layout_title);
        TextView tvTitle = titleLayout.findViewById(R.id.tv_title);
        AppLottieView iconCopy = titleLayout.findViewById(R.id.ic_copy);
        ColorStateList primaryTextTint = ThemeManager.ThemeHolder.getState().primaryTextColor;
        tvTitle.setTextColor(primaryTextTint);
        iconCopy.setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().onSurfaceVariantColor));

        String title = keyRecord.getBean().title;
        tvTitle.setText(title);
        // Clicking the title row copies the title; the copy icon is passed to the listener with
        // it.
        titleLayout.setOnClickListener(new CopyClickListener(iconCopy, title, null));
        BiometricIconHelper.getInstance().attach(titleLayout);

        MaterialButton btnEdit = dialog.findViewById(R.id.btn_edit);
        // Three cases: the button is hidden, turned into unarchive for a recycled key, or kept as
        // edit with the more button shown. In the first two cases btn_more keeps its layout
        // visibility.
        if (hideEditButton) {
            btnEdit.setVisibility(View.GONE);
        } else if (keyRecord.recycled) {
            btnEdit.setIconResource(R.drawable.twotone_unarchive_24);
            btnEdit.setText(R.string.label_unarchive);
            btnEdit.setOnClickListener(new UnarchiveClickListener(keyRecord, dialog));
        } else {
            btnEdit.setOnClickListener(new KeyEntryClickListener(dialogContext, keyRecord, dialog));
            View btnMore = dialog.findViewById(R.id.btn_more);
            btnMore.setVisibility(View.VISIBLE);
            btnMore.setOnClickListener(new KeyEntryClickListener(dialog, dialogContext, keyRecord));
        }

        View tagsGroup = dialog.findViewById(R.id.item_tags);
        FlowLayout layoutTags = dialog.findViewById(R.id.layout_tags);
        List<TagEntity> tags = keyRecord.getBean().getTags();
        // Null or empty tags hide the whole group; otherwise one Chip per tag is appended in list
        // order.
        if (tags == null || tags.isEmpty()) {
            tagsGroup.setVisibility(View.GONE);
        } else {
            tagsGroup.setVisibility(View.VISIBLE);
            layoutTags.setItemSpacing(KeyboardUtils.spToPx(R.dimen.spacing_normal));
            for (TagEntity tag : tags) {
                Chip chip2 = new Chip(dialogContext);
                chip2.setText(tag.getTagName());
                layoutTags.addView(chip2);
            }
        }

        // Re-runs the same measurement. Only the template adapter and the custom items listener
        // receive it, not the login binder.
        Callback onClickListener = () -> measureDialogContent(dialog, contentView);
        LinearLayout layoutPreview = dialog.findViewById(R.id.layout_preview);
        String templateDisplayName = template.getDisplayName();
        KeyPreviewAdapter previewAdapter;
        // The login template gets LoginPreviewBinder; every other template goes through
        // TemplateKeyPreviewAdapter with the re-measure callback.
        if (Intrinsics.areEqual(templateDisplayName, TemplateIds.LOGIN)) {
            previewAdapter = new LoginPreviewBinder(dialog, dialogContext, keyRecord);
        } else {
            TemplateKeyPreviewAdapter adapter = new TemplateKeyPreviewAdapter(template, keyRecord);
            adapter.callback = onClickListener;
            previewAdapter = adapter;
        }
        previewAdapter.bindPreview(layoutPreview);

        Collection customItems = keyRecord.getBean().customItems;
        ViewGroup layoutCustomItems = dialog.findViewById(R.id.layout_custom_items);
        // No custom items hides the section; otherwise its click listener gets the inflater and
        // the re-measure callback.
        if (customItems == null || customItems.isEmpty()) {
            layoutCustomItems.setVisibility(View.GONE);
        } else {
            layoutCustomItems.setOnClickListener(new CustomItemsClickListener(
                    layoutCustomItems, onClickListener, customItems, inflater, 2));
        }

        // Measured after all sections are filled and hidden, so the sheet opens at a size bounded
        // by the screen.
        measureDialogContent(dialog, contentView);
        dialog.show();
    }

}
