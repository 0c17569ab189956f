package unnamed;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permissions: whether they are held, and asking for them with the answer going to a
 * PermissionResultHandler.
 */
public final class PermissionHelper {
    public static final AtomicInteger REQUESTS = new AtomicInteger();

    private PermissionHelper() {
    }

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppContext.application, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Held permissions answer at once; otherwise the system asks (through the activity, or the
     * fragment's activity when one is given). With tellDenied a refusal says so.
     */
    public static void requestPermission(boolean tellDenied, PermissionResultHandler handler, Fragment fragment,
                                         ComponentActivity activity, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= hasPermission(permission);
        }
        if (granted) {
            handler.onResult(true, tellDenied);
            return;
        }
        ComponentActivity host = fragment != null ? fragment.requireActivity() : activity;
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register("permission_" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    boolean all = !result.isEmpty();
                    for (Boolean value : result.values()) {
                        all &= Boolean.TRUE.equals(value);
                    }
                    handler.onResult(all, tellDenied);
                });
        launcher[0].launch(permissions);
    }
}
