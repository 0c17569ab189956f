/*
 * Receives a value for the prompt activity and acts by kind. Kind 0 handles a thread-pool holder,
 * and any other kind forwards a device result; both call the activity's oO0OO00 method with a
 * follow-up action.
 */
package unnamed;

import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

public final class YubiKeyPromptCallback implements ValueCallback {
   public final int kind;
   public final YubiKeyPromptActivity activity;

   public YubiKeyPromptCallback(YubiKeyPromptActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void invoke(Object value) {
      int kind = this.kind;
      YubiKeyPromptActivity activity = this.activity;
      switch (kind) {
         case 0:
            ThreadPoolHolder holder = (ThreadPoolHolder)value;
            ++activity.oO0o000;
            PromptRunnable onTerminated = new PromptRunnable(activity, 1);
            // Run now if the executor is already done, otherwise once it terminates.
            if (holder.executor.isTerminated()) {
               onTerminated.run();
            } else {
               holder.terminationAction = onTerminated;
            }

            // runOnUiThread runs PromptRunnable 2 at once when called on the UI thread, and
            // otherwise queues it.
            activity.runOnUiThread(new PromptRunnable(activity, 2));
            activity.oO0OO00(holder, new PromptRunnable(activity, 3));
            break;
         default:
            DeviceResult result = (DeviceResult)value;
            LogHandle logger = YubiKeyPromptActivity.oO0o0O0o;
            activity.oO0OO00(result, new ResultAction(4, activity, result));
      }

   }
}
