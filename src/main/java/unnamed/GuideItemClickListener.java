package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

/**
 * A row of the first-run guide. Kind 0 opens the system's biometric enrolment, 1 the keyboard
 * (input method) settings, 2 the import of another manager's keys (ImportDialog).
 */
public final class GuideItemClickListener implements View.OnClickListener {
    public final GuideState state;
    public final int kind;

    public GuideItemClickListener(GuideState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BaseActivity activity = state.host;
        switch (kind) {
            case 0: {
                Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? new Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                        : new Intent(Settings.ACTION_SECURITY_SETTINGS);
                activity.startActivity(intent);
                break;
            }
            case 1:
                activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                break;
            default:
                new ImportDialog(activity).dialog.show();
                break;
        }
    }
}
