/*
 * Turns a tap into a decrypting biometric prompt, whose outcome a kind 0 BiometricResultHandler
 * hands to the fragment. Only a failure to start the prompt comes back here, and then the icon is
 * hidden.
 */
package unnamed;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.view.View;
import android.widget.ImageView;

import app.dalsatix.passstore.R;

/**
 * The fingerprint icon of the password screen: asks for the biometric unlock. A key that new
 * enrolments invalidated is dropped and the icon hidden.
 */
public final class BiometricClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * Must be a PwdSettingFragment; the cast runs before the try, so a ClassCastException leaves
     * onClick.
     */
    public final Object primary;
    /**
     * Must be an ImageView; it is cast only on the failure paths.
     */
    public final Object secondary;

    public BiometricClickListener(int actionType, Object primary, Object secondary) {
        this.actionType = actionType;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onClick(View v) {
        final PwdSettingFragment fragment = (PwdSettingFragment) primary;
        try {
            BiometricManager.authenticate(
                    fragment.requireActivity(),
                    new BiometricResultHandler(0, fragment));
        } catch (KeyPermanentlyInvalidatedException e) {
            // resetKey also clears the stored ciphertext and posts BiometricEvent, so biometric
            // unlock is off after this.
            BiometricManager.resetKey();
            ((ImageView) secondary).setVisibility(View.GONE);
        } catch (Exception e) {
            // Other failures also hide the icon but keep the key. One case is no stored
            // ciphertext, which makes authenticate fail on the null wrapper.
            ToastHelper.show(R.string.tip_load_error);
            ((ImageView) secondary).setVisibility(View.GONE);
        }
    }
}
