package unnamed;

import android.content.Intent;

import toolkit.base.BaseActivity;

public final class ActivityResultHandler extends ListenerRegistry.EmptyResultListener {
    public final GuideState holder;

    public ActivityResultHandler(GuideState toggleHolder) {
        this.holder = toggleHolder;
    }

    /**
     * Acts only on request code 0x79 (the guide's autofill row) with a successful result: the
     * row's badge shows the step done. Any other result leaves the badge untouched.
     */
    @Override
    public final void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK
        if (resultCode == -1 && requestCode == 0x79) {
            GuideState toggleHolder = this.holder;
            GuideItemHolder binding = toggleHolder.autofillHolder;
            if (binding != null) {
                IndicatorView switchView = (IndicatorView) binding.badge;
                if (switchView != null) {
                    switchView.setChecked(true);
                }
            }
            // The holder is reset even when the row or its badge is null.
            toggleHolder.reset();
        }
    }
}
