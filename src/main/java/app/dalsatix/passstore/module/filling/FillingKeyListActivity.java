/*
 * Lets the user pick a stored key to fill into another app, limited by a filling type taken from
 * the launch intent. Type 1 expects keys of the account template and type 2 expects keys of the
 * bank-card template. A key from any other template opens a preview instead of being passed on.
 * The bottom-sheet dialog hosts a FilterState view whose picks are routed back into onKeySelected.
 */
package app.dalsatix.passstore.module.filling;

import android.content.Intent;
import android.view.View;

import app.dalsatix.passstore.model.database.table.KeyEntity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;

import unnamed.FilterState;
import unnamed.KeyPickerHost;
import unnamed.KeyPreviewDialogs;
import unnamed.TemplateIds;

public final class FillingKeyListActivity extends KeyPickerHost {
    public static final FillingKeyListActivity.Companion Companion = new FillingKeyListActivity.Companion(0);
    public int fillingType = 1;

    @Override
    public final void readArguments(Intent intent) {
        // Defaults to 1 when the intent has no "filling_type" extra.
        fillingType = intent.getIntExtra("filling_type", 1);
    }

    @Override
    public final void onKeySelected(KeyEntity key) {
        // A key of another template is shown as a preview instead of being filled
        int fillingType = this.fillingType;
        // A key with a null templateId, a matching templateId, or any other filling type falls
        // through to the host's handling. For example, type 2 with an account key opens a preview.
        if (fillingType != 1) {
            if (fillingType == 2) {
                String templateId = key.templateId;
                if (templateId != null) {
                    if (!templateId.equals(TemplateIds.bankCard)) {
                        KeyPreviewDialogs.showKeyPreview(this, key, true);
                        return;
                    }
                }
            }
        } else {
            String templateId = key.templateId;
            if (templateId != null) {
                if (!templateId.equals(TemplateIds.account)) {
                    KeyPreviewDialogs.showKeyPreview(this, key, true);
                    return;
                }
            }
        }
        super.onKeySelected(key);
    }

    @Override
    public final void setupDialog(BottomSheetDialog dialog) {
        // The callback sends each key picked in the view through onKeySelected, so the template
        // check above also applies to it.
        View view = new FilterState(this, fillingType, key -> {
            onKeySelected((KeyEntity) key);
            return Unit.INSTANCE;
        }).view;
        dialog.setContentView(view);
        // 设置初始高度
        int targetHeight = getResources().getDisplayMetrics().heightPixels * 3 / 4;
        dialog.getBehavior().setMaxHeight(targetHeight);
        // Setting the view's own height as well as the sheet's maximum makes it open at that size.
        // requestLayout applies the new layout params.
        view.getLayoutParams().height = targetHeight;
        view.requestLayout();
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {}
    }
}
