/*
 * Returns an OAuth result to the activity that started the web view by putting the result's data,
 * as a string, into an intent extra and then closing the web view activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.baidu.oauth.sdk.view.WebViewActivity;

public final class AuthResultHandler extends AbstractResultHandler {
   public final WebViewActivity activity;

   public AuthResultHandler(WebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void finishWithResult(ResultValue value) {
      AuthResult result = (AuthResult)value;
      Intent intent = new Intent();
      intent.putExtra("extra_oauth_result_json", result.data.toString());
      Activity activity = this.activity;
      // -1 is Activity.RESULT_OK. The result is set before finish() so that it is attached when
      // the activity closes.
      activity.setResult(-1, intent);
      activity.finish();
   }
}
