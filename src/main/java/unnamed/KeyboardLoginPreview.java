/*
 * Builds the key preview shown in the keyboard. fillLoginPreview inflates one layout into the
 * given LinearLayout and fills its rows from the key's bean: bindKeyField sets up the plain rows,
 * and the two-step row gets its own setup. All colours come from keyboardView, so the rows follow
 * the keyboard's theme. Each row gets a KeyboardCommitClickListener that reads listener at tap
 * time, so listener may be set after the preview is built.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.bean.TwoStepCode;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.input.BaseKeyboardView;
import app.dalsatix.passstore.module.input.LatinKeyboardView;

import java.util.function.Consumer;

import toolkit.ui.widget.AppLottieView;
import toolkit.ui.widget.CheckableImageButton;

/**
 * A login key shown over the keyboard: its account, password, description and two-step code, in
 * the keyboard's colours. A tap on a row hands its value to listener (which types it into the
 * field).
 */
public final class KeyboardLoginPreview {
    public final LatinKeyboardView keyboardView;
    public final KeyEntity keyEntity;
    /**
     * Read on each tap rather than copied into the rows; while it is null, a tap only animates.
     */
    public Consumer<String> listener;

    public KeyboardLoginPreview(LatinKeyboardView keyboardView, KeyEntity keyEntity) {
        this.keyboardView = keyboardView;
        this.keyEntity = keyEntity;
    }

    public final void fillLoginPreview(LinearLayout linearLayout) {
        // Inflated against the parent so it gets the parent's layout params, then added by hand.
        View viewInflate = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.template_keyboard_login_preview, (ViewGroup) linearLayout, false);
        linearLayout.addView(viewInflate);
        KeyItem item = this.keyEntity.getBean();
        // A key with no two-step code gets a new TwoStepCode, so twoStep.text can be read without
        // a null check.
        TwoStepCode twoStep = item.twoStepCode != null ? item.twoStepCode : new TwoStepCode();
        // The account and password rows show even when empty, and only the password row, passed
        // true, is masked.
        bindKeyField((ViewGroup) viewInflate.findViewById(R.id.layout_username), ResourceHelper.getString(R.string.label_username), item.username, false);
        bindKeyField((ViewGroup) viewInflate.findViewById(R.id.layout_password), ResourceHelper.getString(R.string.label_password), item.password, true);
        ViewGroup viewGroup = (ViewGroup) viewInflate.findViewById(R.id.layout_desc);
        // The description row is hidden when empty, so no blank row shows.
        if (!TextUtils.isEmpty(item.desc)) {
            bindKeyField(viewGroup, ResourceHelper.getString(R.string.label_desc), item.desc, false);
        } else {
            viewGroup.setVisibility(View.GONE);
        }
        ViewGroup viewGroup2 = (ViewGroup) viewInflate.findViewById(R.id.layout_two_step_code);
        // The two-step row is set up only when the code has text, and the return at the end of
        // this branch skips the hiding below.
        if (!TextUtils.isEmpty(twoStep.text)) {
            BiometricIconHelper backgroundHelper = BiometricIconHelper.getInstance();
            BaseKeyboardView keyboardView = this.keyboardView;
            int backgroundColor = keyboardView.keyBackgroundColor;
            int tintColor = keyboardView.iconTintColor;
            backgroundHelper.getClass();
            viewGroup2.setBackground(BiometricIconHelper.createBackground(backgroundColor));
            TextView textView = (TextView) viewGroup2.findViewById(R.id.tv_label);
            TextView textView2 = (TextView) viewGroup2.findViewById(R.id.tv_value);
            ImageView appLottieView = (AppLottieView) viewGroup2.findViewById(R.id.ic_copy);
            CheckableImageButton checkableImageButton = (CheckableImageButton) viewGroup2.findViewById(R.id.ic_pwd);
            View viewFindViewById = viewGroup2.findViewById(R.id.layout_progress);
            ProgressBar progressBar = (ProgressBar) viewGroup2.findViewById(R.id.progress_bar);
            TextView textView3 = (TextView) viewGroup2.findViewById(R.id.tv_progress);
            // The bar is determinate because the animator's update listener sets its progress.
            progressBar.setIndeterminate(false);
            textView.setTextColor(keyboardView.labelTextColor);
            textView2.setTextColor(keyboardView.valueTextColor);
            textView.setText(ResourceHelper.getFormatted(R.string.label_key_format, ResourceHelper.getString(R.string.label_template_item_text_two_step_code)));
            appLottieView.setImageTintList(ColorStateList.valueOf(tintColor));
            checkableImageButton.setVisibility(View.VISIBLE);
            checkableImageButton.setImageTintList(ColorStateList.valueOf(tintColor));
            // The code starts hidden: the eye button is unchecked, the value is masked, and the
            // progress row stays invisible; that row is handed to the reveal listener.
            checkableImageButton.setChecked(false);
            textView2.setText("******");
            textView2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            textView3.setTextColor(ColorStateList.valueOf(tintColor));
            progressBar.setProgressTintList(ColorStateList.valueOf(tintColor));
            viewFindViewById.setVisibility(View.INVISIBLE);
            String str = twoStep.text;
            if (str == null) {
                str = "";
            }
            // A single animator serves this row: the reveal button, the copy tap, the progress bar
            // and both window listeners all hold this same object.
            ProgressAnimator progressAnimator = new ProgressAnimator(twoStep.secret, str);
            progressAnimator.callback = new TogglePasswordListener(checkableImageButton, textView2, 0);
            ProgressAnimationListener progressListener = new ProgressAnimationListener(progressBar, textView3, progressAnimator, 0);
            progressAnimator.animator.addUpdateListener(progressListener);
            checkableImageButton.setOnClickListener(new PasswordRevealClickListener(checkableImageButton, progressAnimator, viewFindViewById, textView2, 0));
            // This is the animator form of KeyboardCommitClickListener, which loads the code at
            // the moment of the tap and passes that on instead of fixed text.
            viewGroup2.setOnClickListener(new KeyboardCommitClickListener(this, (AppLottieView) appLottieView, progressAnimator));
            // Changes in window focus and attachment go to listeners that hold the same button and
            // animator.
            viewGroup2.getViewTreeObserver().addOnWindowFocusChangeListener(new WindowFocusListener(checkableImageButton, progressAnimator, 0));
            viewGroup2.getViewTreeObserver().addOnWindowAttachListener(new ToggleWindowListener(checkableImageButton, progressAnimator, 0));
            return;
        }
        viewGroup2.setVisibility(View.GONE);
    }

    /**
     * str is the label, str2 the value, and z tells whether the value is a password; the label is
     * formatted through label_key_format.
     */
    public final void bindKeyField(ViewGroup viewGroup, String str, String str2, boolean z) {
        BiometricIconHelper backgroundHelper = BiometricIconHelper.getInstance();
        BaseKeyboardView keyboardView = this.keyboardView;
        int tintColor = keyboardView.iconTintColor;
        int backgroundColor = keyboardView.keyBackgroundColor;
        backgroundHelper.getClass();
        viewGroup.setBackground(BiometricIconHelper.createBackground(backgroundColor));
        TextView textView = (TextView) viewGroup.findViewById(R.id.tv_label);
        TextView textView2 = (TextView) viewGroup.findViewById(R.id.tv_value);
        AppLottieView appLottieView = (AppLottieView) viewGroup.findViewById(R.id.ic_copy);
        textView.setTextColor(keyboardView.labelTextColor);
        textView2.setTextColor(keyboardView.valueTextColor);
        // For a password row the value goes to PasswordVisibility together with the eye button,
        // instead of being set as text.
        if (z) {
            CheckableImageButton checkableImageButton = (CheckableImageButton) viewGroup.findViewById(R.id.ic_pwd);
            checkableImageButton.setImageTintList(ColorStateList.valueOf(tintColor));
            PasswordVisibility.INSTANCE.bind(checkableImageButton, textView2, str2);
        } else {
            textView2.setText(str2);
        }
        appLottieView.setImageTintList(ColorStateList.valueOf(tintColor));
        textView.setText(ResourceHelper.getFormatted(R.string.label_key_format, str));
        // A tap sends the plain value str2, unmasked, whatever the row shows.
        viewGroup.setOnClickListener(new KeyboardCommitClickListener(this, appLottieView, str2));
    }
}
