/*
 * Shows a single password field and a continue button, and checks the entry against the master
 * password. onViewCreated binds the views and configures them. The keyboard's Done key clicks the
 * button, and the button's handler checks the length before it runs a PasswordChangeTask off the
 * main thread. handleVerifyResult either sets RESULT_OK and finishes, or re-enables the button and
 * shows an error. PasswordConfirmContract opens this screen through FragmentActivity and maps
 * RESULT_OK to true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.util.FragmentActivity;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

public final class PasswordConfirmFragment extends BaseFragment {

    /**
     * These are assigned in onViewCreated, and setButtonLoading, the click handler and
     * handleVerifyResult all read them, so none of those may run before the view exists.
     */
    public TextInputLayout passwordLayout;
    public TextView passwordInput;
    public MaterialButton confirmButton;
    public InputErrorHelper passwordHelper;

    @Override
    public final int getContentLayoutId() {
        return R.layout.fragment_pwd_confirm;
    }

    @Override
    public final String getToolbarTitle() {
        return ResourceHelper.getString(R.string.app_name);
    }

    /**
     * requireActivity throws if the fragment is no longer attached, so this is only called while
     * it is.
     */
    public final void setButtonLoading(final boolean loading) {
        MaterialButton continueButton = confirmButton;
        if (loading) {
            continueButton.setEnabled(false);
            KeyboardUtils.hideKeyboard(requireActivity());
        } else {
            continueButton.setEnabled(true);
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ViewGroup changePasswordLayout = rootView
                .findViewById(R.id.layout_change_password);
        final ViewGroup confirmPasswordLayout = rootView
                .findViewById(R.id.layout_confirm_password);
        passwordInput = rootView.findViewById(R.id.et_old_pwd_confirm);
        passwordLayout = rootView.findViewById(R.id.layout_input_old_pwd_confirm);
        confirmButton = rootView.findViewById(R.id.tv_confirm);

        TextInputLayout layoutField = passwordLayout;
        // Both the length error and the verification errors are shown through this helper.
        InputErrorHelper inputErrorHelper = new InputErrorHelper(layoutField);
        passwordHelper = inputErrorHelper;

        TextInputLayout textInputLayout = passwordLayout;
        textInputLayout.setHint(ResourceHelper.getText(R.string.label_master_pwd_setting_input));
        TextView passwordInputRef = passwordInput;
        // Gives the keyboard a Done key, and the listener below turns that key into a button
        // click.
        passwordInputRef.setImeOptions(EditorInfo.IME_ACTION_DONE);
        TextInputLayout endIconLayout = passwordLayout;
        endIconLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        TextInputLayout endIconLayoutRef = passwordLayout;
        endIconLayoutRef.setEndIconDrawable(R.drawable.design_twotone_password_eye);
        TextInputLayout layoutRef = passwordLayout;
        layoutRef.setErrorIconDrawable(null);
        TextView confirmButtonRef = confirmButton;
        confirmButtonRef.setText(ResourceHelper.getText(R.string.word_continue));
        MaterialButton confirmButtonRef2 = confirmButton;
        confirmButtonRef2.setIconResource(R.drawable.twotone_check_circle_24);

        TextView passwordInputRef2 = passwordInput;
        // performClick runs only for Done. For any other action the listener returns false, so the
        // TextView handles it as usual.
        passwordInputRef2.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_DONE && confirmButton.performClick());

        MaterialButton confirmButtonRef3 = confirmButton;
        confirmButtonRef3.setOnClickListener(this::confirmPasswordForExport);
    }

    /**
     * ClickDispatcher case 14: the confirm button. A password of the wrong length only shows the
     * length error; any other is checked against the master password off the main thread.
     */
    public final void confirmPasswordForExport(View view) {
        PasswordConfirmFragment dialog = this;

        TextView input = dialog.passwordInput;

        CharSequence text = input.getText();

        String password;
        // When the field has no text, password stays null and goes to isLengthInvalid as null.
        if (text != null) {
            password = text.toString();
        } else {
            password = null;
        }

        if (KeyVerifier.isLengthInvalid(password)) {
            InputErrorHelper helper = dialog.passwordHelper;

            String error =
                    ResourceHelper.getString(R.string.tip_pwd_length_invalid);

            // In this branch no task starts and the button stays enabled.
            helper.showError(error);
        } else {
            // The button shows loading before the task starts. Verification runs on the io
            // scheduler, and the result is delivered on the main scheduler.
            dialog.setButtonLoading(true);

            // The task receives the password, the false flag and this fragment, and it is the
            // Callable whose Boolean the Single emits.
            PasswordChangeTask verifyTask = new PasswordChangeTask(false, password, dialog);

            // The two-argument subscribe hands over either a value with a null error or a null
            // value with the error, and handleVerifyResult tells the two apart by checking error.
            Single.fromCallable(verifyTask)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((verified, error) -> handleVerifyResult(dialog, verified, error));
        }
    }

    /**
     * The master password matched: the screen closes with RESULT_OK. Otherwise the button comes
     * back and the field shows why.
     */
    public static void handleVerifyResult(PasswordConfirmFragment fragment, Boolean verified, Throwable error) {
        // The result can arrive after the fragment has left its activity, and in that case nothing
        // is updated.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // Example: true with no error finishes the screen. False with no error shows
        // tip_pwd_incorrect. Any error, including an exception thrown by the task, shows
        // tip_load_error.
        if (error == null && Boolean.TRUE.equals(verified)) {
            // PasswordConfirmContract.parseResult reads this code as true.
            activity.setResult(Activity.RESULT_OK);
            fragment.finish();
            return;
        }
        fragment.setButtonLoading(false);
        fragment.passwordHelper.showError(ResourceHelper.getString(error == null ? R.string.tip_pwd_incorrect : R.string.tip_load_error));
    }

    /**
     * Launches this screen with no input and hands the caller a Boolean, and the returned Intent
     * is ignored.
     */
    public static final class PasswordConfirmContract extends ActivityResultContract<Unit, Boolean> {

        @Override
        public final Intent createIntent(final Context context, final Unit input) {
            return FragmentActivity.createIntent(context, PasswordConfirmFragment.class);
        }

        @Override
        public final Boolean parseResult(final int resultCode, final Intent intent) {
            // Any other code, such as RESULT_CANCELED, gives false.
            return resultCode == Activity.RESULT_OK;
        }
    }
}
