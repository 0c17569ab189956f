package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import app.dalsatix.passstore.module.filling.accessibility.FillingAccessibilityService;

import java.util.ArrayList;

/**
 * Sorts a form's fields, in screen order, into the account, the password, its confirmation and a
 * one-time code.
 */
public final class FormParser {
    private static final String[] PASSWORD_WORDS = {"password", "passwd", "pwd", "密码"};
    private static final String[] CODE_WORDS = {"otp", "sms_code", "smscode", "verify_code", "verification", "captcha", "验证码"};
    private static final String[] ACCOUNT_WORDS = {"user", "account", "login", "email", "mail", "phone", "mobile", "账号", "用户名", "手机", "邮箱"};

    public ArrayList<FormField> fields;
    /** The focused field's index; -1 for none. */
    public int focusIndex;
    public FillingAccessibilityService service;
    public FormField usernameField;
    public FormField passwordField;
    public FormField confirmPasswordField;
    public FormField otpField;

    /**
     * The first password field is the password and the next one its confirmation; a field named
     * as a code is the code; the account is the first field typed or named as one, or else, with
     * guessAccount, the text field just before the password.
     */
    public void parse(boolean guessAccount) {
        usernameField = null;
        passwordField = null;
        confirmPasswordField = null;
        otpField = null;
        focusIndex = -1;
        FormField lastText = null;
        for (int i = 0; i < fields.size(); i++) {
            FormField field = fields.get(i);
            if (field instanceof NodeField) {
                AccessibilityNodeInfo node = ((NodeField) field).node;
                if (node != null && node.isFocused()) {
                    focusIndex = i;
                }
            }
            if (field.isPassword() || field.matches(PASSWORD_WORDS)) {
                if (passwordField == null) {
                    passwordField = field;
                } else if (confirmPasswordField == null) {
                    confirmPasswordField = field;
                }
            } else if (field.matches(CODE_WORDS)) {
                if (otpField == null) {
                    otpField = field;
                }
            } else if (usernameField == null && (field.isAccountType() || field.matches(ACCOUNT_WORDS))) {
                usernameField = field;
            } else if (passwordField == null) {
                lastText = field;
            }
        }
        if (usernameField == null && guessAccount && passwordField != null) {
            usernameField = lastText;
        }
    }
}
