/*
 * Shows a bottom-sheet dialog that fetches an SMS one-time code and returns it to the autofill
 * framework as a dataset for a single field. The launch intent supplies the target package and the
 * autofill id of the code field. onCreate builds the views and picks a presenter by distribution
 * channel. The presenter reports progress through the OtpView methods, and the result is handed
 * back through returnOtpResult. The presenter field is set only in onCreate, so the methods that
 * use it need onCreate to have run first.
 */
package app.dalsatix.passstore.module.filling;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.autofill.Dataset;
import android.service.autofill.InlinePresentation;
import android.view.LayoutInflater;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.dalsatix.passstore.MainActivity;
import app.dalsatix.passstore.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import unnamed.AutofillUtils;
import unnamed.ButtonClickListener;
import unnamed.ChannelUtil;
import unnamed.DefaultOtpPresenter;
import unnamed.GooglePlayOtpPresenter;
import unnamed.InlineSpec;
import unnamed.InlineSuggestionUtils;
import unnamed.IntentExtras;
import unnamed.KeyPickerHost;
import unnamed.OtpPresenter;
import unnamed.OtpView;
import unnamed.ResourceHelper;

public final class FillingSMSCodeActivity extends KeyPickerHost implements OtpView {
    public static final FillingSMSCodeActivity.Companion Companion = new FillingSMSCodeActivity.Companion(0);
    public View dialogView;
    public ImageView errorIcon;
    public CircularProgressIndicator progressBar;
    public MaterialButton retryButton;
    public TextView valueText;
    public String packageName;
    public OtpPresenter presenter;
    public AutofillId otpNodeId;

    @Override
    public final void readArguments(Intent intent) {
        packageName = intent.getStringExtra("package_name");
        // Null when the intent has no "otp_node" extra. isOtpNodeMissing reports that case.
        otpNodeId = IntentExtras.getParcelableExtra(intent, "otp_node", AutofillId.class);
    }

    @Override
    public final boolean isOtpNodeMissing() {
        return otpNodeId == null;
    }

    @Override
    public final boolean isPresenterEnabled() {
        return presenter.isEnabled();
    }

    @Override
    public final void setupDialog(BottomSheetDialog dialog) {
        dialog.setContentView(dialogView);
    }

    /**
     * When enableButton is true, shows the retry button with the given text, or the default retry
     * string when the text is null, and hides the error icon. When it is false, shows the error
     * icon and hides the button. INVISIBLE keeps the space of hidden views. In both cases the
     * progress bar is hidden and the status text is shown.
     */
    public final void showStatus(String status, String buttonText, boolean enableButton) {
        if (enableButton) {
            retryButton.setText(buttonText == null ? ResourceHelper.getString(R.string.word_retry) : buttonText);
            retryButton.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.INVISIBLE);
        } else {
            retryButton.setVisibility(View.INVISIBLE);
            errorIcon.setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(View.INVISIBLE);
        valueText.setText(status);
    }

    public final void returnOtpResult(String value) {
        AutofillId otpId = this.otpNodeId;
        String packageName = this.packageName;
        // If the value, field id or package name is null, no result is set and the dialog still
        // closes. The activity then keeps its default canceled result.
        if (value != null && otpId != null && packageName != null) {
            Intent intent = getIntent();
            Dataset.Builder builder = new Dataset.Builder();
            RemoteViews views = AutofillUtils.newRemoteViews();
            views.setTextViewText(R.id.title, ResourceHelper.getString(R.string.autofill_sms_code));
            views.setTextViewText(R.id.subTitle, value);
            // An inline suggestion is built only when the launching intent carries an inline spec.
            // Otherwise only the RemoteViews menu entry is supplied.
            InlineSpec spec = InlineSuggestionUtils.getInlineSpec(intent);
            InlinePresentation presentation;
            if (spec != null) {
                presentation = InlineSpec.createPresentation(spec,
                        MainActivity.Companion.createPendingIntent(this),
                        InlineSuggestionUtils.createTintedIcon(R.drawable.twotone_textsms_24), value,
                        ResourceHelper.getString(R.string.autofill_sms_code_title), 96);
            } else {
                presentation = null;
            }
            // Fills the code field with the value as text, shown by the title and subtitle views
            // built above.
            AutofillUtils.setValue(builder, otpId, AutofillValue.forText(value), views, presentation);
            Intent result = new Intent();
            // The dataset is returned under the framework's authentication-result extra, so the
            // framework fills the field with it.
            result.putExtra("android.view.autofill.extra.AUTHENTICATION_RESULT", builder.build());
            // On API 31 and later the dataset is marked ephemeral.
            if (Build.VERSION.SDK_INT >= 31) {
                result.putExtra("android.view.autofill.extra.AUTHENTICATION_RESULT_EPHEMERAL_DATASET", true);
            }
            setResult(RESULT_OK, result);
        }
        closeDialog();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is forwarded. Its result code becomes the presenter's level.
        if (requestCode == 1) {
            presenter.setLevel(resultCode);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, because setupDialog later makes it the content of the bottom
        // sheet.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_autofill_sms_code, null);
        TextView cancelBtn = (TextView) dialogView.findViewById(R.id.btn_cancel);
        progressBar = (CircularProgressIndicator) dialogView.findViewById(R.id.progress_bar);
        valueText = (TextView) dialogView.findViewById(R.id.tv_value);
        errorIcon = (ImageView) dialogView.findViewById(R.id.iv_error);
        retryButton = (MaterialButton) dialogView.findViewById(R.id.btn_retry);
        // The second argument tells the listeners apart: 0 for cancel and 1 for retry.
        cancelBtn.setOnClickListener(new ButtonClickListener(this, 0));
        retryButton.setOnClickListener(new ButtonClickListener(this, 1));
        OtpPresenter newPresenter;
        // The "googleplay" channel gets its own presenter. Every other channel uses the default
        // one.
        if ("googleplay".equals(ChannelUtil.getChannel())) {
            newPresenter = new GooglePlayOtpPresenter(this, this);
        } else {
            newPresenter = new DefaultOtpPresenter(this, this);
        }
        presenter = newPresenter;
        // The presenter is assigned before init, so any callback during init can already reach it
        // through the field.
        newPresenter.init(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the presenter, which onCreate set up, when the activity is destroyed.
        presenter.reset();
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {}
    }
}
