package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The name of this process, and whether it is the app's main process (named like the package).
 */
public final class ProcessInfo {
    public String processName;
    public boolean isMainProcess;

    public static ProcessInfo read(Context context) {
        ProcessInfo info = new ProcessInfo();
        info.processName = Application.getProcessName();
        info.isMainProcess = context.getPackageName().equalsIgnoreCase(info.processName);
        return info;
    }
}
