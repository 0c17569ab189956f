/*
 * Shows a bottom-sheet password generator whose slider and three switches edit one shared
 * PasswordGeneratorParam, loaded from its saved state. Each edit regenerates through refresh,
 * which draws a password with SecureRandom and keeps it in password so the shown text and the
 * handed-over value match. Confirm saves the edited settings, closes the sheet and passes the
 * current password to onConfirm. Edits are saved only through confirm.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.password.PasswordGeneratorParam;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

import java.security.SecureRandom;
import java.util.function.Consumer;

/**
 * The password generator (dialog_password_generator): a new password for each change of length
 * or character sets, another one on refresh, and "use" hands the shown one to onConfirm.
 */
public final class GeneratorDialog {
    public final Context context;
    public final BottomSheetDialog dialog;
    public final PasswordGeneratorParam param = PasswordGeneratorParam.load();
    public final SecureRandom random = new SecureRandom();
    public final TextView passwordView;
    public final TextView lengthView;
    public Consumer<String> onConfirm;
    /**
     * The password on screen, set only by refresh; the constructor's final refresh makes it
     * non-null before any confirm.
     */
    public String password;

    public GeneratorDialog(Context context) {
        this.context = context;
        dialog = new BottomSheetDialog(context);
        View root = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_password_generator, null, false);
        dialog.setContentView(root);
        passwordView = root.findViewById(R.id.tv_password);
        lengthView = root.findViewById(R.id.tv_length);
        Slider slider = root.findViewById(R.id.slider_length);
        slider.setValueFrom(PasswordGeneratorParam.MIN_LENGTH);
        slider.setValueTo(PasswordGeneratorParam.MAX_LENGTH);
        slider.setStepSize(1f);
        // The listener is added after this, so loading the saved length does not generate twice.
        slider.setValue(param.length);
        slider.addOnChangeListener((s, value, fromUser) -> {
            param.length = (int) value;
            refresh();
        });
        bindSwitch(root.findViewById(R.id.switch_upper_case), param.upperCase, 0);
        bindSwitch(root.findViewById(R.id.switch_number), param.number, 1);
        bindSwitch(root.findViewById(R.id.switch_symbol), param.symbol, 2);
        root.findViewById(R.id.btn_refresh).setOnClickListener(v -> refresh());
        root.findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
        refresh();
    }

    /**
     * The state is set before the listener is attached, so it does not fire refresh. set chooses
     * the flag: 0 upper case, 1 digits, any other value symbols.
     */
    public final void bindSwitch(MaterialSwitch view, boolean checked, int set) {
        view.setChecked(checked);
        view.setOnCheckedChangeListener((button, isChecked) -> {
            if (set == 0) {
                param.upperCase = isChecked;
            } else if (set == 1) {
                param.number = isChecked;
            } else {
                param.symbol = isChecked;
            }
            refresh();
        });
    }

    public final void refresh() {
        password = param.generate(random);
        passwordView.setText(password);
        // The length label follows param.length, so it tracks the slider.
        lengthView.setText(ResourceHelper.getFormatted(R.string.label_generator_length, param.length));
    }

    /**
     * The settings are kept for next time, and the dialog closes.
     */
    public final void confirm() {
        param.save();
        dialog.dismiss();
        // onConfirm may stay unset; the settings are still saved and the sheet closed.
        if (onConfirm != null) {
            onConfirm.accept(password);
        }
    }
}
