/*
 * Contract that builds a launch Intent with createIntent and turns a result code and Intent into a
 * value with parseResult. getSynchronousResult returns null unless overridden.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract {
  public abstract Intent createIntent(Context context, Object obj);

  public ValueHolder getSynchronousResult(Context context, Object obj) {
    return null;
  }

  public abstract Object parseResult(int i, Intent intent);
}
