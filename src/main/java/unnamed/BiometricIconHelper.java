package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The fingerprint icons on screen, hidden together when biometric unlock goes away.
 */
public final class BiometricIconHelper {
    public static final BiometricIconHelper INSTANCE = new BiometricIconHelper();
    public final ArrayList<WeakReference<View>> iconViews = new ArrayList<>();

    public static BiometricIconHelper getInstance() {
        return INSTANCE;
    }

    public void addIconView(View view) {
        iconViews.add(new WeakReference<>(view));
    }

    public void hideAll() {
        for (WeakReference<View> ref : iconViews) {
            View view = ref.get();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        iconViews.clear();
    }
}
