package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * STAND-IN, not the library. The camera QR scanner view of BGAQRCode-Android
 * (cn.bingoogolapple:bga-qrcode-zxing, a customised fork) is not served by any repository this
 * build can reach, so this plain view stands in for it with only the members QRCodeScanActivity
 * uses. It opens no camera and scans nothing: startCamera and stopCamera do nothing, mCamera
 * stays null, and the delegate is only called by whoever calls it (tests). Codes from images are
 * read by the app's ImageScanner on zxing core instead. It shows dark, as a camera view with no
 * picture yet.
 */
public class ZXingView extends FrameLayout implements Camera.PreviewCallback {
    /** Told the text of a code the camera read. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);
    }

    /** The scan box drawn over the preview; only its colours are set. */
    public static class ScanBoxView extends View {
        public ScanBoxView(Context context) {
            super(context);
        }

        public void setCornerColor(int color) {
        }

        public void setScanLineColor(int color) {
        }
    }

    /** The camera preview; never previewing here. */
    public static class CameraPreview {
        public boolean isPreviewing() {
            return false;
        }
    }

    public Delegate mDelegate;
    public ScanBoxView mScanBoxView;
    public boolean mSpotAble;
    public int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    public Camera mCamera;
    public final CameraPreview mCameraPreview = new CameraPreview();

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** -1 when no camera faces that way. */
    public static int findCameraIdByFacing(int facing) {
        return -1;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera(int cameraId) {
    }

    public void stopCamera() {
    }

    public void stopSpotAndHiddenRect() {
        mSpotAble = false;
        mScanBoxView.setVisibility(View.GONE);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }
}
