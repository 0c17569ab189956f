package unnamed;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.qrcode.QRCodeScanActivity;

/**
 * Kind 21: the camera permission of the QR scan screen. Granted, scanning starts; refused, the
 * screen can still read codes from images.
 */
public final class PermissionResultHandler {
    public final int kind;
    public final Object target;

    public PermissionResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onResult(boolean granted, boolean tellDenied) {
        QRCodeScanActivity activity = (QRCodeScanActivity) target;
        if (granted) {
            activity.hasCameraPermission = true;
            activity.setScanningEnabled(true);
        } else if (tellDenied) {
            ToastHelper.show(R.string.tip_camera_permission_denied);
        }
    }
}
