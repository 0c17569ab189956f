package unnamed;

import android.content.Intent;

/**
 * Told of a fragment's activity results.
 */
public interface RegistryListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
