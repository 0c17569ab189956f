package unnamed;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import toolkit.base.BaseActivity;

public final class ActivityResultHandler extends ListenerRegistry.EmptyResultListener {
    public final ToggleHolder holder;

    public ActivityResultHandler(ToggleHolder toggleHolder) {
        this.holder = toggleHolder;
    }

    /**
     * Acts only on request code 0x79 with a successful result. Any other result leaves the switch
     * untouched.
     */
    @Override
    public final void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK
        if (resultCode == -1 && requestCode == 0x79) {
            ToggleHolder toggleHolder = this.holder;
            Binding binding = (Binding) toggleHolder.binding;
            if (binding != null) {
                SwitchCompat switchView = (ToggleSwitch) binding.switchView;
                if (switchView != null) {
                    switchView.setChecked(true);
                }
            }
            // The holder is reset even when the binding or the switch is null.
            toggleHolder.reset();
        }
    }
}
