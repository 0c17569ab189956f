package unnamed;

import android.content.DialogInterface;

import app.dalsatix.passstore.module.qrcode.QRCodeScanActivity;

/**
 * OK on the QR scan screen's failure dialogs: kind 0 after a camera scan, kind 1 after an image;
 * both go back to scanning with the camera.
 */
public final class ScanDialogListener implements DialogInterface.OnClickListener {
    public final QRCodeScanActivity activity;
    public final int kind;

    public ScanDialogListener(QRCodeScanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setScanningEnabled(true);
    }
}
