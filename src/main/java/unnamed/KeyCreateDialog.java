/*
 * Builds a bottom sheet with one row per template, showing the template's icon (a note icon when
 * iconResId is 0) and its title. Tapping a row dismisses the sheet and opens FragmentActivity
 * hosting KeyEditFragment, with the template passed as an argument. The rows are built once, in
 * the constructor, so a template added later appears only in a new dialog. show must be called to
 * display the sheet.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.TemplateEntity;
import app.dalsatix.passstore.module.util.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * "New key": the templates to make it from (the presets, then the account's own templates); the
 * chosen one opens the key editor (KeyEditFragment with templateId).
 */
public final class KeyCreateDialog {
    public final Context context;
    public final BottomSheetDialog dialog;

    public KeyCreateDialog(Context context) {
        this.context = context;
        dialog = new BottomSheetDialog(context);
        View root = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_key_create, null, false);
        dialog.setContentView(root);
        LinearLayout list = root.findViewById(R.id.layout_items);
        LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
        // The list is read once here, so rows reflect the presets and account templates as they
        // are at construction.
        for (TemplateEntity template : templates()) {
            View row = inflater.inflate(R.layout.item_list_page, list, false);
            ((ImageView) row.findViewById(R.id.iv_icon)).setImageResource(
                    template.iconResId != 0 ? template.iconResId : R.drawable.twotone_note_24);
            ((TextView) row.findViewById(R.id.tv_title)).setText(template.getTitle());
            row.setOnClickListener(v -> open(template));
            list.addView(row);
        }
    }

    public static List<TemplateEntity> templates() {
        // Presets come first, then the account's templates, each in its map's iteration order;
        // addAll keeps both even if the two sources hold an equal template.
        ArrayList<TemplateEntity> templates = new ArrayList<>(TemplateRepository.presetsByKey.values());
        templates.addAll(AccountStateHolder.accountState.settings.templateCache.templates.values());
        return templates;
    }

    public final void open(TemplateEntity template) {
        // The sheet is dismissed before the editor starts, so it is not still open behind it.
        dialog.dismiss();
        Bundle arguments = new Bundle();
        // The argument named templateId carries the template's display name, not some other id
        // field.
        arguments.putString("templateId", template.getDisplayName());
        context.startActivity(FragmentActivity.createIntent(context, KeyEditFragment.class, arguments));
    }

    public final void show() {
        dialog.show();
    }
}
