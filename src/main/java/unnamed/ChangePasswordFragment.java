/*
 * Runs a password screen that either checks the current master password or sets a new one with
 * confirmation, depending on the flag passed to validateAndSubmit. onViewCreated must run first,
 * because it looks up every input, layout and button from rootView, builds the error helpers and
 * attaches the editor and click listeners. Validation shows a tip on the failing input and stops.
 * Otherwise it disables both buttons, hides the keyboard and hands the password to a
 * PasswordChangeTask. That task runs on the io scheduler, and PasswordChangeCallback gets its
 * result on the main thread.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.password.PasswordChangeCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ChangePasswordFragment extends BaseFragment {
   public byte[] keyBytes;
   
   public ViewGroup layoutChangePassword;
   
   public ViewGroup layoutSettingPassword;
   
   public ViewGroup layoutConfirmPassword;
   
   /**
    * Current master password input, the only one checked when validateAndSubmit gets false.
    */
   public TextView oldPwdConfirmField;
   
   public TextInputLayout oldPwdConfirmLayout;
   
   /**
    * Each helper wraps the matching TextInputLayout and is created in onViewCreated, so validation
    * must not run before it.
    */
   public InputErrorHelper oldPwdErrorHelper;
   
   /**
    * Labelled continue in onViewCreated, and setInProgress always toggles it together with
    * confirmButton2, which is labelled confirm.
    */
   public MaterialButton confirmButton;
   
   /**
    * New password input; it is compared with pwdConfirmField when validateAndSubmit gets true.
    */
   public TextView pwdField;
   
   public TextInputLayout pwdLayout;
   
   public InputErrorHelper pwdErrorHelper;
   
   public TextView pwdConfirmField;
   
   public TextInputLayout pwdConfirmLayout;
   
   public InputErrorHelper pwdConfirmErrorHelper;
   
   public MaterialButton confirmButton2;
   
   @Override
   public final int getContentLayoutId() {
      return R.layout.fragment_change_password;
   }
   
   @Override
   public final String getToolbarTitle() {
      return ResourceHelper.getString(R.string.label_change_password);
   }
   
   // While a request is in progress both buttons are disabled and the keyboard is hidden.
   public final void setInProgress(boolean inProgress) {
      View view = (View) confirmButton;
      View view2 = null;
      
      if (inProgress) {
         view = view == null ? view2 : view;
         view.setEnabled(false);
         view2 = (View) confirmButton2;
         (view2 != null ? view2 : null).setEnabled(false);
         KeyboardUtils.hideKeyboard(requireActivity());
         return;
      }
      
      view = view == null ? view2 : view;
      view.setEnabled(true);
      view2 = (View) confirmButton2;
      (view2 != null ? view2 : null).setEnabled(true);
   }
   
   public final void validateAndSubmit(boolean isMasterPasswordChange) {
      String password;
      if (isMasterPasswordChange) {
         CharSequence pwd = pwdField.getText();
         if (pwd != null) {
            password = pwd.toString();
         } else {
            password = null;
         }
         
         // Stays false for a null or empty password, so an empty field gets the inconsistent tip
         // rather than the length tip; "abc" against "abd" fails Objects.equals with the same
         // result.
         boolean isPwdConsistent = false;
         if (!TextUtils.isEmpty(password)) {
            CharSequence pwdConfirm = pwdConfirmField.getText();
            String newPwd = null;
            
            if (pwdConfirm != null) {
               newPwd = pwdConfirm.toString();
            }
            
            isPwdConsistent = Objects.equals(password, newPwd);
         }
         
         if (!isPwdConsistent) {
            pwdErrorHelper.setError(null);
            pwdConfirmErrorHelper.setError(ResourceHelper.getString(R.string.tip_pwd_inconsistent));
            return;
         }
         
         // Length is checked only after the two inputs match, and the other field's error is
         // cleared so one tip shows at a time.
         if (KeyVerifier.isLengthInvalid(password)) {
            pwdErrorHelper.setError(ResourceHelper.getString(R.string.tip_pwd_length_invalid));
            pwdConfirmErrorHelper.setError(null);
            return;
         }
         
         CharSequence confirmText = pwdConfirmField.getText();
         String confirmPwd;
         if (confirmText != null) {
            confirmPwd = confirmText.toString();
         } else {
            confirmPwd = null;
         }
         
         // The confirm text is read again and length-checked on its own, with the tip placed on
         // the confirm field.
         if (KeyVerifier.isLengthInvalid(confirmPwd)) {
            pwdErrorHelper.setError(null);
            pwdConfirmErrorHelper.setError(ResourceHelper.getString(R.string.tip_pwd_length_invalid));
            return;
         }
      } else {
         CharSequence pwd = oldPwdConfirmField.getText();
         if (pwd != null) {
            password = pwd.toString();
         } else {
            password = null;
         }
         
         // In old-password mode only the length is checked here; the password itself is passed on
         // to the task.
         if (KeyVerifier.isLengthInvalid(password)) {
            oldPwdErrorHelper.setError(ResourceHelper.getString(R.string.tip_pwd_length_invalid));
            return;
         }
      }
      
      // Buttons are disabled and the keyboard hidden before the task starts; the mode flag goes to
      // both the task and the callback.
      this.setInProgress(true);
      PasswordChangeTask task = new PasswordChangeTask(isMasterPasswordChange, password, this);
      // The task runs on the io scheduler; the callback runs on the main thread.
      Single.fromCallable(task)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PasswordChangeCallback(this, isMasterPasswordChange));
   }
   
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      layoutChangePassword = (ViewGroup) rootView.findViewById(
            R.id.layout_change_password);
      layoutConfirmPassword = (ViewGroup) rootView.findViewById(
            R.id.layout_confirm_password);
      layoutSettingPassword = (ViewGroup) rootView.findViewById(
            R.id.layout_setting_password);
      oldPwdConfirmField = (TextView) rootView.findViewById(
            R.id.et_old_pwd_confirm);
      pwdField = (TextView) rootView.findViewById(R.id.et_pwd);
      pwdConfirmField = (TextView) rootView.findViewById(R.id.et_pwd_confirm);
      oldPwdConfirmLayout = (TextInputLayout) rootView.findViewById(
            R.id.layout_input_old_pwd_confirm);
      pwdLayout = (TextInputLayout) rootView.findViewById(R.id.layout_input_pwd);
      pwdConfirmLayout = (TextInputLayout) rootView.findViewById(
            R.id.layout_input_pwd_confirm);
      confirmButton = (MaterialButton) rootView.findViewById(R.id.tv_confirm);
      confirmButton2 = (MaterialButton) rootView.findViewById(R.id.tv_confirm_2);
      // Helpers are built in the order old, new, confirm and unpacked by index 0, 1, 2 into the
      // matching fields.
      InputErrorHelper[] errorHandlers = new InputErrorHelper[]{
            new InputErrorHelper(oldPwdConfirmLayout != null ? oldPwdConfirmLayout
                  : null),
            new InputErrorHelper(pwdLayout != null ? pwdLayout : null),
            new InputErrorHelper(pwdConfirmLayout != null ? pwdConfirmLayout
                  : null)};
      pwdConfirmErrorHelper = errorHandlers[2];
      pwdErrorHelper = errorHandlers[1];
      oldPwdErrorHelper = errorHandlers[0];
      oldPwdConfirmLayout
            .setHint(ResourceHelper.getText(R.string.label_master_pwd_setting_input));
      // 6 is EditorInfo.IME_ACTION_DONE, the action key for this field, which gets an editor
      // listener below.
      oldPwdConfirmField.setImeOptions(6);
      // Mode 1 is TextInputLayout.END_ICON_PASSWORD_TOGGLE, drawn with the eye drawable; the error
      // icon is then set to null.
      oldPwdConfirmLayout.setEndIconMode(1);
      oldPwdConfirmLayout.setEndIconDrawable(
            R.drawable.design_twotone_password_eye);
      oldPwdConfirmLayout.setErrorIconDrawable(null);
      pwdLayout.setHint(
            ResourceHelper.getString(R.string.label_master_pwd_new));
      pwdConfirmLayout.setHint(
            ResourceHelper.getString(R.string.label_master_pwd_new_confirm));
      // The new-password field shows Next (5), while the confirm field shows Done (6) and has the
      // editor listener.
      pwdField.setImeOptions(5);
      pwdConfirmField.setImeOptions(6);
      pwdLayout.setEndIconMode(1);
      pwdLayout.setEndIconDrawable(
            R.drawable.design_twotone_password_eye);
      pwdLayout.setEndIconContentDescription(
            ResourceHelper.getString(R.string.label_master_pwd_setting_end_icon));
      pwdLayout.setErrorIconDrawable(null);
      pwdConfirmLayout.setEndIconMode(1);
      pwdConfirmLayout.setEndIconDrawable(
            R.drawable.design_twotone_password_eye);
      pwdConfirmLayout.setEndIconContentDescription(
            ResourceHelper.getString(
                  R.string.label_master_pwd_setting_confirm_end_icon));
      pwdConfirmLayout.setErrorIconDrawable(null);
      ((TextView) confirmButton).setText(
            ResourceHelper.getText(R.string.word_continue));
      MaterialButton materialButton = confirmButton;
      materialButton.setIconResource(R.drawable.twotone_check_circle_24);
      ((TextView) confirmButton2).setText(
            ResourceHelper.getText(R.string.word_confirm));
      MaterialButton materialButton2 = confirmButton2;
      materialButton2.setIconResource(R.drawable.twotone_check_circle_24);
      // Done on the old-password field presses its continue button (kind 1, confirmButton), and
      // done on the confirm field presses the confirm button (kind 0, confirmButton2).
      oldPwdConfirmField.setOnEditorActionListener(
            new EditorDoneActionListener(this, 1));
      pwdConfirmField.setOnEditorActionListener(
            new EditorDoneActionListener(this, 0));
      ((View) confirmButton).setOnClickListener(new ToggleClickListener(this, 0));
      ((View) confirmButton2).setOnClickListener(new ToggleClickListener(this, 1));
   }
}
