/*
 * Builds and reads a login-style password entry form. inflateInto inflates the template into a
 * parent and binds the four text inputs. It fills them, and the associated domain and app lists,
 * from an existing entity or from an entry app package, then hooks a text listener and calls
 * updateStrengthHelper once; that method scores the password and shows a strength label as helper
 * text. buildEntity later reads the inputs and the holders' lists into a new KeyEntity, so it and
 * onPasswordGenerated need inflateInto to have run first, since the input fields are only assigned
 * there.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.AssociatedApp;
import app.dalsatix.passstore.model.bean.AssociatedDomain;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import timber.log.Timber;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.widget.viewgroup.FlowLayout;

/**
 * 密码表项表单生成器.
 * 生成密码表项的表单，并进行相关ui配置、文字填充，将表单内容构建为密码表项实体.
 */
public final class PasswordEntryForm implements FormBinder {

    /**
     * 对应的密码编辑fragment.
     */
    public final KeyEditFragment host;

    /**
     * 构造时传入的输入框.
     */
    public final EditText entryInput;

    /**
     * 原密码表项实体，无原表项时为null.
     */
    public final KeyEntity entity;

    /**
     * 无原表项时用于添加关联app的包名，可为null.
     */
    public final String appPackageName;

    /**
     * 密码强度校验器.
     */
    public final PasswordChecker strengthChecker;

    /**
     * 关联域名列表ui holder.
     */
    public final DomainListHolder domainListHolder;

    /**
     * 关联app列表ui holder.
     */
    public final AppListHolder appListHolder;

    /**
     * Assigned only in inflateInto; they stay null before it, so buildEntity and
     * onPasswordGenerated depend on inflation having happened.
     */
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText descriptionInput;
    public EditText twoStepCodeInput;

    public PasswordEntryForm(KeyEditFragment host,
                             EditText entryInput,
                             KeyEntity entity,
                             String appPackageName) {
        this.host = host;
        this.entryInput = entryInput;
        this.entity = entity;
        this.appPackageName = appPackageName;
        // strengthChecker supplies the weakWords list consulted while scoring, while the counting
        // helpers are called through the class itself.
        strengthChecker = new PasswordChecker();
        domainListHolder = new DomainListHolder();
        // AppListHolder takes the host fragment while DomainListHolder does not; both get their
        // containers and lists only in inflateInto.
        appListHolder = new AppListHolder(host);
    }

    /**
     * 读取输入框内密码，更新辅助提示.
     *
     * @param editText       密码输入框.
     * @param textInputLayout 密码输入框layout.
     */
    public final void updateStrengthHelper(EditText editText, TextInputLayout textInputLayout) {
        // The result is a helper string, or null when the text is empty or holds only spaces, e.g.
        // "" never enters the loop and keeps onlySpaces true.
        final String value = editText.getEditableText().toString();
        // 仅含空格时不显示提示
        boolean onlySpaces = true;
        if (value != null) {
            for (int i = value.length() - 1; i >= 0; i--) {
                if (value.charAt(i) != ' ') {
                    onlySpaces = false;
                    break;
                }
            }
        }
        String message;
        // Null clears any helper text shown before.
        if (onlySpaces) {
            message = null;
        } else {
            boolean hasContent = false;
            // Whitespace-only text and the literal "null" in any case are only logged, and the
            // return leaves the helper text as it was.
            if (!value.isEmpty() && !value.equalsIgnoreCase("null")) {
                for (int i = 0; i < value.length(); i++) {
                    if (!Character.isWhitespace(value.charAt(i))) {
                        hasContent = true;
                        break;
                    }
                }
            }
            if (!hasContent) {
                Timber.w("password is empty");
                return;
            }

            // The score adds points for the four character classes counted by countChars(1..4),
            // their combinations and length. It then subtracts for predictable shapes and finally
            // maps to one of five strength levels.
            final int length = value.length();
            // 按字符种类数量及组合加分
            int score;
            // Each class present adds one point, but classes 3 and 4 only count once the password
            // is longer than 4 and 6 characters respectively.
            if (PasswordChecker.countChars(1, value) > 0) {
                score = 1;
            } else {
                score = 0;
            }
            if (PasswordChecker.countChars(2, value) > 0) {
                score++;
            }
            if (length > 4 && PasswordChecker.countChars(3, value) > 0) {
                score++;
            }
            if (length > 6 && PasswordChecker.countChars(4, value) > 0) {
                score++;
            }
            // Because && binds tighter than ||, the length > 4 guard applies only to the first
            // pairing, and any other pair of present classes earns the point at any length; the
            // same grouping holds for the length guards in the next blocks.
            if (length > 4 && PasswordChecker.countChars(1, value) > 0 && PasswordChecker.countChars(2, value) > 0
                    || PasswordChecker.countChars(1, value) > 0 && PasswordChecker.countChars(3, value) > 0
                    || PasswordChecker.countChars(1, value) > 0 && PasswordChecker.countChars(4, value) > 0
                    || PasswordChecker.countChars(2, value) > 0 && PasswordChecker.countChars(3, value) > 0
                    || PasswordChecker.countChars(2, value) > 0 && PasswordChecker.countChars(4, value) > 0
                    || PasswordChecker.countChars(3, value) > 0 && PasswordChecker.countChars(4, value) > 0) {
                score++;
            }
            if (length > 6 && PasswordChecker.countChars(1, value) > 0 && PasswordChecker.countChars(2, value) > 0
                    && PasswordChecker.countChars(3, value) > 0
                    || PasswordChecker.countChars(1, value) > 0 && PasswordChecker.countChars(2, value) > 0
                    && PasswordChecker.countChars(4, value) > 0
                    || PasswordChecker.countChars(1, value) > 0 && PasswordChecker.countChars(3, value) > 0
                    && PasswordChecker.countChars(4, value) > 0
                    || PasswordChecker.countChars(2, value) > 0 && PasswordChecker.countChars(3, value) > 0
                    && PasswordChecker.countChars(4, value) > 0) {
                score++;
            }
            if (length > 8 && PasswordChecker.countChars(1, value) > 0 && PasswordChecker.countChars(2, value) > 0
                    && PasswordChecker.countChars(3, value) > 0 && PasswordChecker.countChars(4, value) > 0) {
                score++;
            }
            if (length > 6 && PasswordChecker.countChars(1, value) >= 3 && PasswordChecker.countChars(2, value) >= 3
                    || PasswordChecker.countChars(1, value) >= 3 && PasswordChecker.countChars(3, value) >= 3
                    || PasswordChecker.countChars(1, value) >= 3 && PasswordChecker.countChars(4, value) >= 2
                    || PasswordChecker.countChars(2, value) >= 3 && PasswordChecker.countChars(3, value) >= 3
                    || PasswordChecker.countChars(2, value) >= 3 && PasswordChecker.countChars(4, value) >= 2
                    || PasswordChecker.countChars(3, value) >= 3 && PasswordChecker.countChars(4, value) >= 2) {
                score++;
            }
            if (length > 8 && PasswordChecker.countChars(1, value) >= 2 && PasswordChecker.countChars(2, value) >= 2
                    && PasswordChecker.countChars(3, value) >= 2
                    || PasswordChecker.countChars(1, value) >= 2 && PasswordChecker.countChars(2, value) >= 2
                    && PasswordChecker.countChars(4, value) >= 2
                    || PasswordChecker.countChars(1, value) >= 2 && PasswordChecker.countChars(3, value) >= 2
                    && PasswordChecker.countChars(4, value) >= 2
                    || PasswordChecker.countChars(2, value) >= 2 && PasswordChecker.countChars(3, value) >= 2
                    && PasswordChecker.countChars(4, value) >= 2) {
                score++;
            }
            if (length > 10 && PasswordChecker.countChars(1, value) >= 2 && PasswordChecker.countChars(2, value) >= 2
                    && PasswordChecker.countChars(3, value) >= 2 && PasswordChecker.countChars(4, value) >= 2) {
                score++;
            }
            if (PasswordChecker.countChars(4, value) >= 3) {
                score++;
            }
            if (PasswordChecker.countChars(4, value) >= 6) {
                score++;
            }
            // Length bonus: 13 to 15 characters add one point, and 16 or more add two.
            if (length > 12) {
                if (length >= 16) {
                    score += 2;
                } else {
                    score++;
                }
            }

            // 连续字母、键盘排列扣分
            if (StringsKt.contains("abcdefghijklmnopqrstuvwxyz", value, false)
                    || StringsKt.contains("ABCDEFGHIJKLMNOPQRSTUVWXYZ", value, false)) {
                score--;
            }
            // The same containment test runs against the three keyboard rows, e.g. "asdf" is a
            // substring of the middle row and loses one point.
            if (StringsKt.contains("qwertyuiop", value, false)
                    || StringsKt.contains("asdfghjkl", value, false)
                    || StringsKt.contains("zxcvbnm", value, false)) {
                score--;
            }

            // allDigits is reused by the date check below; an all-digit value such as "3456" or
            // "6543" that lies inside the ascending or descending digit strings loses a point.
            boolean allDigits = true;
            for (int i = length - 1; i >= 0; i--) {
                if (!Character.isDigit(value.charAt(i))) {
                    allDigits = false;
                    break;
                }
            }
            if (allDigits) {
                if (StringsKt.contains("01234567890", value, false)
                        || StringsKt.contains("09876543210", value, false)) {
                    score--;
                }
            }
            // A password made entirely of class 1, class 2 or class 3 characters loses a point.
            if (PasswordChecker.countChars(1, value) == length
                    || PasswordChecker.countChars(2, value) == length
                    || PasswordChecker.countChars(3, value) == length) {
                score--;
            }

            // 重复片段扣分
            if (length % 2 == 0) {
                int half = length / 2;
                String firstHalf = value.substring(0, half);
                String secondHalf = value.substring(half);
                if (firstHalf.equals(secondHalf)) {
                    score--;
                }
                if (PasswordChecker.Companion.isTrivial(firstHalf)
                        && PasswordChecker.Companion.isTrivial(secondHalf)) {
                    score--;
                }
            }
            // Lengths divisible by three lose a point when all three thirds match, e.g.
            // "xyzxyzxyz".
            if (length % 3 == 0) {
                int third = length / 3;
                String firstPart = value.substring(0, third);
                int secondEnd = third * 2;
                String secondPart = value.substring(third, secondEnd);
                String thirdPart = value.substring(secondEnd);
                if (firstPart.equals(secondPart) && secondPart.equals(thirdPart)) {
                    score--;
                }
            }

            // 纯数字且形如日期时扣分
            if (allDigits && length >= 6) {
                try {
                    int year;
                    if (length != 6 && length != 8) {
                        year = 0;
                    } else {
                        // For 6 or 8 digits the leading length - 4 digits become the year, e.g.
                        // "19900512" gives 1990 and "900512" gives 90.
                        year = Integer.parseInt(value.substring(0, length - 4));
                    }
                    int index;
                    // index counts the thresholds entries that year exceeds and shifts where the
                    // two-digit month starts; the day runs from the month's end to the end of the
                    // string.
                    for (index = 0; year > PasswordChecker.Companion.thresholds[index]; index++) {
                    }
                    int dayStart = index + 3;
                    int month = Integer.parseInt(value.substring(index + 1, dayStart));
                    int day = Integer.parseInt(value.substring(dayStart, length));
                    // A point is lost only for a year from 1950 to 2049 with a month from 1 to 12
                    // and a day from 1 to 31.
                    if (year >= 1950 && year < 2050 && month >= 1 && month <= 12
                            && day >= 1 && day <= 31) {
                        score--;
                    }
                } catch (Exception e) {
                    // 无法按日期解析时不扣分
                }
            }

            // At most one point is lost here, because the break stops at the first weak word that
            // equals the value or contains it.
            for (String word : strengthChecker.weakWords) {
                if (value.equals(word) || StringsKt.contains(word, value, false)) {
                    score--;
                    break;
                }
            }

            // 长度过短扣分
            if (length <= 6) {
                if (length <= 4) {
                    score -= 2;
                    if (length <= 3) {
                        score = 0;
                    }
                } else {
                    score--;
                }
            }
            // A value that isTrivial accepts ends at 0, whatever was scored above.
            if (PasswordChecker.Companion.isTrivial(value)) {
                score = 0;
            }

            PasswordStrength strength;
            // Negative scores count as 0. The bands are 0-3 easy, 4-6 medium, 7-9 strong, 10-12
            // very strong and 13 or more extremely strong, e.g. a score of 8 is STRONG.
            switch (score >= 0 ? score : 0) {
                case 0:
                case 1:
                case 2:
                case 3:
                    strength = PasswordStrength.EASY;
                    break;
                case 4:
                case 5:
                case 6:
                    strength = PasswordStrength.MEDIUM;
                    break;
                case 7:
                case 8:
                case 9:
                    strength = PasswordStrength.STRONG;
                    break;
                case 10:
                case 11:
                case 12:
                    strength = PasswordStrength.VERY_STRONG;
                    break;
                default:
                    strength = PasswordStrength.EXTREMELY_STRONG;
                    break;
            }

            int helper;
            // Maps the level's ordinal to its label resource, and the default throws for any
            // ordinal outside 0 to 4.
            switch (strength.ordinal()) {
                case 0: {
                    helper = R.string.password_strength_easy;
                    break;
                }
                case 1: {
                    helper = R.string.password_strength_medium;
                    break;
                }
                case 2: {
                    helper = R.string.password_strength_strong;
                    break;
                }
                case 3: {
                    helper = R.string.password_strength_very_strong;
                    break;
                }
                case 4: {
                    helper = R.string.password_strength_extremely_strong;
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The level label is formatted into the general strength message shown as helper text.
            message = ResourceHelper.getFormatted(R.string.label_password_strength,
                    ResourceHelper.getString(helper));
        }
        textInputLayout.setHelperText(message);
    }

    @Override
    public final void inflateInto(LinearLayout parentView) {
        final int template = R.layout.template_login;
        // Inflated with attachToRoot false and then added explicitly, so view is the template root
        // rather than the parent.
        final View view = LayoutInflater.from(parentView.getContext())
                .inflate(template, parentView, false);
        parentView.addView(view);

        final TextInputLayout usernameLayout
                = view.findViewById(R.id.item_username);
        final TextInputLayout passwordLayout
                = view.findViewById(R.id.item_password);
        final TextInputLayout descLayout
                = view.findViewById(R.id.item_desc);
        final TextInputLayout twoStepCodeLayout
                = view.findViewById(R.id.item_two_step_code);
        final View appsWrapper = view.findViewById(R.id.item_apps);
        final View domainsWrapper = view.findViewById(R.id.item_domains);

        // All four layouts hold an input with the same id, so each lookup is scoped to its own
        // TextInputLayout.
        usernameInput = usernameLayout.findViewById(R.id.et_input);
        passwordInput = passwordLayout.findViewById(R.id.et_input);
        descriptionInput = descLayout.findViewById(R.id.et_input);
        twoStepCodeInput = twoStepCodeLayout.findViewById(R.id.et_input);

        // One spacing value, converted from a dimension resource, is applied to both flow
        // containers.
        final int spacing = KeyboardUtils.spToPx(R.dimen.spacing_normal);
        ((FlowLayout) appsWrapper.findViewById(R.id.layout_apps))
                .setItemSpacing(spacing);
        ((FlowLayout) domainsWrapper.findViewById(R.id.layout_domains))
                .setItemSpacing(spacing);

        // Username and password get their start icons and raw input types from IconFactory. The
        // password is masked with an eye toggle to reveal it, and the description may span several
        // lines.
        usernameLayout
                .setStartIconDrawable(IconFactory.getIcon(2));
        usernameLayout
                .setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        usernameInput
                .setRawInputType(IconFactory.getInputType(2));
        passwordLayout
                .setStartIconDrawable(IconFactory.getIcon(1));
        passwordInput
                .setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordInput
                .setRawInputType(IconFactory.getInputType(1));
        passwordLayout
                .setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        passwordLayout
                .setEndIconDrawable(R.drawable.design_twotone_password_eye);
        descriptionInput
                .setSingleLine(false);

        usernameLayout.setHint(R.string.label_username);
        passwordLayout.setHint(R.string.label_password);
        descLayout.setHint(R.string.label_desc);
        twoStepCodeLayout.setHint(
                R.string.label_template_item_text_two_step_code);

        // Existing content is filled only when the entity has a bean, and the two-step field
        // receives the secret of the stored code.
        if (entity != null && entity.getBean() != null) {
            // 通过原表项填充表单
            final KeyItem item = entity.getBean();
            usernameInput.setText(item.username);
            passwordInput.setText(item.password);
            descriptionInput.setText(item.desc);
            twoStepCodeInput.setText(item.getTwoStepCode().secret);

            // The history icon is shown and made clickable only when a non-empty password history
            // exists; otherwise it is left untouched.
            if (item.passwordHistory != null && !item.passwordHistory.isEmpty()) {
                // 配置密码历史
                final View drawable = view.findViewById(R.id.ic_pwd_history);
                BiometricIconHelper.getInstance()
                        .attach(drawable);
                drawable.setVisibility(View.VISIBLE);
                drawable.setOnClickListener(new ClickHandler2(this, 0));
            }
        }

        // Two-step code setup runs whether or not an entity exists, masking the secret with the
        // same eye toggle as the password.
        twoStepCodeInput.setSingleLine(true);
        twoStepCodeInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        twoStepCodeLayout.setStartIconDrawable(R.drawable.twotone_qr_code_24);
        twoStepCodeLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        twoStepCodeLayout.setEndIconDrawable(R.drawable.design_twotone_password_eye);
        // ClickHandler2 serves three actions on this form, told apart by the codes 0, 1 and 2.
        twoStepCodeLayout.setStartIconOnClickListener(new ClickHandler2(this, 1));

        passwordLayout.setStartIconOnClickListener(new ClickHandler2(this, 2));

        // 初始化domain、app创建界面
        domainListHolder.container = domainsWrapper
                .findViewById(R.id.layout_domains);
        // The holder gets a copy of the entity's domain list, so changes made through the holder's
        // list leave the entity's list object as it was; a null list stays null.
        final List<AssociatedDomain> domains;
        if (entity == null) {
            domains = null;
        } else {
            domains = entity.getBean().domains;
        }
        domainListHolder.domains = domains == null
                ? null : new ArrayList<>(domains);
        if (domainListHolder.domains != null) {
            for (AssociatedDomain d : domainListHolder.domains) {
                domainListHolder.addDomainView(
                        d);
            }
        }
        domainListHolder.refresh();

        appListHolder.container = appsWrapper
                .findViewById(R.id.layout_apps);
        // Only a new entry opened with a package name is seeded with that app, labelled through
        // KeyFillBuilder.appLabel. Otherwise the entity's app list, if any, is copied as the
        // domains were.
        if (entity == null && appPackageName != null) {
            // 从app入口创建时添加入口app的关联
            AssociatedApp associatedApp = new AssociatedApp(appPackageName);
            associatedApp.name = KeyFillBuilder.appLabel(
                    appPackageName);
            appListHolder.apps = new ArrayList<>();
            appListHolder.apps.add(associatedApp);
            appListHolder.addAppView(
                    associatedApp);
            appListHolder.refresh();
        } else {
            // 初始化关联app列表
            List<AssociatedApp> apps;
            if (entity != null) apps = entity.getBean().apps;
            else apps = null;

            appListHolder.apps = apps == null ? null : new ArrayList<>(apps);
            if (appListHolder.apps != null) {
                for (AssociatedApp app : appListHolder.apps) {
                    appListHolder.addAppView(app);
                }
            }
            appListHolder.refresh();
        }

        // Helper text takes the theme's accent colour.
        passwordLayout.setHelperTextColor(
                ColorStateList.valueOf(ThemeManager.ThemeHolder.getState()
                        .accentColor));
        // The listener is registered after the fields are filled, so the direct call below is what
        // shows the strength of a pre-filled password.
        passwordInput.addTextChangedListener(
                new RuleListener(2, this, passwordLayout));
        updateStrengthHelper(passwordInput, passwordLayout);
    }

    @Override
    public final KeyEntity buildEntity() {
        final String username
                = usernameInput.getText().toString();
        final String pwd
                = passwordInput.getText().toString();
        final String desc
                = descriptionInput.getText().toString();
        final String code = twoStepCodeInput.getText().toString();
        // A fresh KeyEntity with a reflectively created KeyItem is built on each call rather than
        // editing the original entity.
        final KeyEntity encryptedEntity = new KeyEntity();
        try {
            encryptedEntity.setBean(KeyItem.class.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            // Checked exceptions from reflection are rethrown unwrapped through sneakyThrow.
            throw sneakyThrow(e);
        }
        final KeyItem t
                = encryptedEntity.getBean();
        // The old password and its history are copied onto the new item before setPassword runs,
        // so the setter finds the previous values already on the item when it is given the new
        // text.
        if (entity != null) {
            t.password
                    = entity.getBean().password;
            t.passwordHistory
                    = entity.getBean().passwordHistory;
        }
        t.username = username;
        t.setPassword(pwd);
        t.desc = desc;
        t.setTwoStepCode(code);

        // The holders' lists are assigned by reference, not copied, and are null when no list was
        // set up.
        t.domains = domainListHolder.domains;
        t.apps = appListHolder.apps;

        return encryptedEntity;
    }

    /**
     * 原样抛出受检异常，不做包装.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the checked exception leaves without
        // being declared; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * A password from the generator replaces the typed one.
     */
    public final void onPasswordGenerated(String password) {
        passwordInput.setText(password);
        // Moves the cursor to the end of the new text.
        passwordInput.setSelection(passwordInput.length());
    }
}
