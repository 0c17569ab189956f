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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The caller only learns whether this screen finished with RESULT_OK, through
 * PasswordConfirmContract.
 */
public final class PasswordConfirmFragment extends BaseFragment {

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
        return ResourceStrings.getString(R.string.app_name);
    }

    /**
     * Needs onViewCreated to have run, because confirmButton is only assigned there. Disabling the
     * button blocks further taps while loading, and the keyboard is hidden at the same time.
     */
    public final void setButtonLoading(final boolean loading) {
        MaterialButton continueButton = confirmButton;
        if (loading) {
            if (continueButton == null) {
                continueButton = null;
            }
            continueButton.setEnabled(false);
            KeyboardUtils.hideKeyboard(requireActivity());
        } else {
            if (continueButton == null) {
                continueButton = null;
            }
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
        // All three ids must exist in fragment_pwd_confirm, since every later step calls methods
        // on these fields.
        passwordInput = rootView.findViewById(R.id.et_old_pwd_confirm);
        passwordLayout = rootView.findViewById(R.id.layout_input_old_pwd_confirm);
        confirmButton = rootView.findViewById(R.id.tv_confirm);

        TextInputLayout layoutField = passwordLayout;
        if (layoutField == null) {
            layoutField = null;
        }
        // The helper wraps passwordLayout, so it has to be built after that field is assigned.
        InputErrorHelper inputErrorHelper = new InputErrorHelper(layoutField);
        passwordHelper = inputErrorHelper;

        TextInputLayout textInputLayout = passwordLayout;
        if (textInputLayout == null) {
            textInputLayout = null;
        }
        textInputLayout.setHint(ResourceStrings.getLabel(R.string.label_master_pwd_setting_input));
        TextView passwordInputRef = passwordInput;
        if (passwordInputRef == null) {
            passwordInputRef = null;
        }
        // The Done action is what the editor action listener attached below receives.
        passwordInputRef.setImeOptions(EditorInfo.IME_ACTION_DONE);
        TextInputLayout endIconLayout = passwordLayout;
        if (endIconLayout == null) {
            endIconLayout = null;
        }
        // The toggle mode adds the show/hide end icon, and the next step replaces its default
        // drawable.
        endIconLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        TextInputLayout endIconLayoutRef = passwordLayout;
        if (endIconLayoutRef == null) {
            endIconLayoutRef = null;
        }
        endIconLayoutRef.setEndIconDrawable(R.drawable.design_twotone_password_eye);
        TextInputLayout layoutRef = passwordLayout;
        if (layoutRef == null) {
            layoutRef = null;
        }
        // Clears the error icon drawable, so an error state adds no icon of its own.
        layoutRef.setErrorIconDrawable(null);
        TextView confirmButtonRef = confirmButton;
        if (confirmButtonRef == null) {
            confirmButtonRef = null;
        }
        confirmButtonRef.setText(ResourceStrings.getLabel(R.string.word_continue));
        MaterialButton confirmButtonRef2 = confirmButton;
        if (confirmButtonRef2 == null) {
            confirmButtonRef2 = null;
        }
        confirmButtonRef2.setIconResource(R.drawable.twotone_check_circle_24);

        TextView passwordInputRef2 = passwordInput;
        if (passwordInputRef2 == null) {
            passwordInputRef2 = null;
        }
        // The keyboard Done action and the button click both route back to this fragment through
        // these listener objects.
        passwordInputRef2.setOnEditorActionListener(
                new EditorActionListener(1, this));

        MaterialButton confirmButtonRef3 = confirmButton;
        if (confirmButtonRef3 == null) {
            confirmButtonRef3 = null;
        }
        confirmButtonRef3.setOnClickListener(
                new ClickDispatcher(14, this));
    }

    public static final class PasswordConfirmContract extends ResultContract<Unit, Boolean> {

        /**
         * Input is Unit: no arguments are passed, only an intent that hosts this fragment class.
         */
        @Override
        public final Intent createIntent(final Context context, final Unit input) {
            return FragmentActivity.newIntent(context, PasswordConfirmFragment.class);
        }

        @Override
        public final Boolean parseResult(final int resultCode, final Intent intent) {
            // Only RESULT_OK maps to true. Cancel, any other code or a null intent all give false.
            return resultCode == Activity.RESULT_OK;
        }
    }
}
