package unnamed;

import android.app.assist.AssistStructure;
import android.content.Intent;
import android.os.Bundle;
import android.service.autofill.Dataset;
import android.view.autofill.AutofillManager;

import app.dalsatix.passstore.model.database.table.KeyEntity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The filling screens opened from an autofill entry: a bottom sheet over the app being filled,
 * whose content the screen sets. Closing the sheet closes the screen; the screen's result is the
 * dataset the framework fills in.
 */
public abstract class KeyPickerHost extends BaseActivity {
    public BottomSheetDialog dialog;

    /**
     * Reads the screen's extras, before any content is set up.
     */
    public void readArguments(Intent intent) {
    }

    /**
     * The screen's own content behind the sheet; none by default.
     */
    public void setupContent() {
    }

    public abstract void setupDialog(BottomSheetDialog dialog);

    @Override
    public boolean isStandardActivity() {
        return false;
    }

    @Override
    public boolean isStatusBarThemed() {
        return false;
    }

    /**
     * The screen's own content (setupContent) comes without the base layout's toolbar; the key
     * editor brings its own.
     */
    @Override
    public boolean isThemeEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getIntent());
        setupContent();
    }

    /**
     * The sheet is set up once the screen's onCreate has made what it shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = new BottomSheetDialog(this);
            setupDialog(dialog);
            // A screen of its own content (FillingNewAccountActivity) puts nothing on the sheet,
            // and no sheet shows.
            if (dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet) == null) {
                return;
            }
            dialog.setOnDismissListener(d -> finish());
            dialog.show();
        }
    }

    /**
     * Fills the form the framework asked about (the intent's structure) with the key and closes.
     * A key that fills none of the form's fields closes with no result.
     */
    public void onKeySelected(KeyEntity key) {
        Intent intent = getIntent();
        AssistStructure structure = IntentExtras.getParcelableExtra(intent, AutofillManager.EXTRA_ASSIST_STRUCTURE, AssistStructure.class);
        if (structure != null) {
            FillContext fc = new FillContext();
            fc.structure = structure;
            fc.init(false);
            FillRequest req = fc.request;
            FillItem item = KeyFillBuilder.buildFill(key, false, KeyFlags.resolveMode(req.requestedKeys), req, false);
            Dataset dataset = item == null ? null
                    : DatasetFactory.createDataset(this, InlineSuggestionUtils.getInlineSpec(intent), req, item, false, null);
            if (dataset != null) {
                setResult(RESULT_OK, new Intent().putExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT, dataset));
            }
        }
        closeDialog();
    }

    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The sheet goes with the screen.
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
