/*
 * Callback given an activity result along with its BaseActivity, request code, result code and
 * data.
 */
package unnamed;

import android.content.Intent;

import toolkit.base.BaseActivity;

public interface ActivityResultListener {
    void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data);
}
