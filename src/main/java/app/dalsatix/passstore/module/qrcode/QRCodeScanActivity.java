/*
 * Scans a QR code either from the live camera through ZXingView or from an image picked in the
 * album and decoded by ImageScanner, both of which call back into this activity. On success either
 * path puts the text under the "url" extra with RESULT_OK and leaves through onBackPressed; on
 * failure a dialog is shown. Camera scanning is switched by setScanningEnabled, which onResume and
 * onPause drive, and it starts only once hasCameraPermission is true. While the loading dialog
 * shows an image scan, camera results are dropped.
 */
package app.dalsatix.passstore.module.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import app.dalsatix.passstore.R;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import java.util.HashSet;

import toolkit.ui.theme.ThemeManager;

import unnamed.AlertBuilderWrapper;
import unnamed.AppContext;
import unnamed.AppDialogBuilder;
import unnamed.BaseLockActivity;
import unnamed.ImageScanner;
import unnamed.LoadingDialog;
import unnamed.PermissionHelper;
import unnamed.PermissionResultHandler;
import unnamed.ScanDialogListener;
import unnamed.StatusBarStyle;
import unnamed.StatusBarStyleHolder;
import unnamed.ThemeAttrs;

/**
 * QR Code scanner interface.
 * <p>
 * Image scanning is also supported.
 *
 */
public class QRCodeScanActivity extends BaseLockActivity implements ZXingView.Delegate {
  public static final int DEFAULT_FLAG = 0x0;

  /**
   * Camera preview and decoder; this activity is its delegate until onDestroy clears it.
   */
  public ZXingView zxingView;

  /**
   * Decodes picked images; its holder is kept in disposables and it reports back to this activity.
   */
  public ImageScanner imageScanner;

  /**
   * Last state passed to setScanningEnabled, so a repeated call with the same value returns early.
   */
  public boolean scanning = false;

  /**
   * Created lazily by showLoading; while it is showing, handleScanResult ignores camera results.
   */
  public LoadingDialog loadingDialog;

  /**
   * Initially set as {@code false}.
   * Set to {@code true} after we have camera permission.
   */
  public boolean hasCameraPermission = false;

  @Override
  public final boolean shouldApplyTheme() {
    return false;
  }

  @Override
  public final boolean isThemeEnabled() {
    return false;
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.activity_scan_qr_code;
  }

  @Override
  public final int getMenuResId() {
    return R.menu.activity_scan_qr_code;
  }

  @Override
  public final void applyNavigationBarTheme() {
    ThemeManager.setLightStatusBar(getWindow(), false);
  }

  @Override
  public final void applyStatusBarTheme() {
    ThemeManager.ThemeHolder.getState();
    Window window = getWindow();
    StatusBarStyle statusBarStyle = StatusBarStyleHolder.getInstance().style;
    if (statusBarStyle != null) {
      statusBarStyle.apply(window, false);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // set toolbar background
    setupToolbar();
    // The app bar gets no background of its own and the navigation icon is white.
    appBarLayout.setBackgroundColor(Color.TRANSPARENT);
    toolbar.setNavigationIconTint(Color.WHITE);

    Window window = getWindow();
    // translucent navigation bar
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    // transparent status bar
    window.setStatusBarColor(Color.TRANSPARENT);
    // apply correct darkness to status bar icons
    ThemeManager.ThemeHolder.getState();
    Window styledWindow = getWindow();
    StatusBarStyle statusBarStyle = StatusBarStyleHolder.getInstance().style;
    if (statusBarStyle != null) {
      statusBarStyle.apply(styledWindow, false);
    }
    ThemeManager.setLightStatusBar(getWindow(), false);

    zxingView = (ZXingView) findViewById(R.id.zxingview);
    // setup ZXingView
    int accentColor = ThemeManager.ThemeHolder.getState().accentColor;
    zxingView.getScanBoxView().setCornerColor(accentColor);
    zxingView.getScanBoxView().setScanLineColor(accentColor);
    zxingView.setDelegate(this);

    ImageScanner scanner = new ImageScanner();
    // disposables may still be null here, so it is created before the scanner's holder is added.
    if (disposables == null) {
      disposables = new HashSet<>();
    }
    disposables.add(scanner.holder);
    scanner.delegate = this;
    imageScanner = scanner;

    // request permission
    PermissionHelper.requestPermission(true, new PermissionResultHandler(21, this), null, this, Manifest.permission.CAMERA);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    ThemeAttrs.tintMenu(Color.WHITE, menu);
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Only the album item opens the photo picker, limited to images; every item still goes on to
    // super.
    if (item.getItemId() == R.id.action_album) {
      PickVisualMediaRequest.Builder options = new PickVisualMediaRequest.Builder();
      options.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
      PickVisualMediaRequest config = options.build();
      albumPickerLauncher.launch(config);
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Registered as a field initializer, so it exists before the activity starts, as the Activity
   * Result API requires; the picked Uri goes to onAlbumResult.
   */
  public final ActivityResultLauncher<PickVisualMediaRequest> albumPickerLauncher =
      registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onAlbumResult);

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 2 with RESULT_OK and data scans the returned image under the loading dialog;
    // any other result turns camera scanning back on.
    if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
      imageScanner.scan(data.getData());
      this.showLoading(true);
    } else {
      this.setScanningEnabled(true);
    }
  }

  @Override
  public final void onDestroy() {
    // The camera is stopped and the delegate cleared before super.onDestroy, so a decode that
    // finishes late does not call back into the destroyed activity.
    zxingView.stopSpotAndHiddenRect();
    zxingView.stopCamera();
    // clear the scan delegate reference
    zxingView.mDelegate = null;
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Clearing the flag here lets setScanningEnabled(true) in onResume get past its early return
    // and restart the camera.
    this.setScanningEnabled(false);
    zxingView.stopCamera();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Permission is checked again on each resume until it is granted, and from then on the cached
    // flag is used.
    if (hasCameraPermission) {
      this.setScanningEnabled(true);
    } else if (PermissionHelper.hasPermission(Manifest.permission.CAMERA)) {
      hasCameraPermission = true;
      this.setScanningEnabled(true);
    }
  }

  //////////////////////////////////////////////////////////

  public final void setScanningEnabled(boolean scanningEnabled) {
    // For example, calling with true while scanning is already true does nothing.
    if (scanning == scanningEnabled) {
      return;
    }
    scanning = scanningEnabled;

    // The camera starts only with both the permission and a true argument; any other call stops
    // spotting and hides the scan box.
    if (hasCameraPermission && scanningEnabled) {
      View scanLine = zxingView.mScanBoxView;
      if (scanLine != null) {
        scanLine.setVisibility(View.VISIBLE);
      }

      // Spotting is turned on before the camera opens, so the preview check below can pass a frame
      // to the decoder.
      zxingView.mSpotAble = true;

      // start camera
      int cameraFacing = zxingView.mCameraId;

      // When the requested camera is not available
      // we scan with the alternative camera
      if (zxingView.mCamera == null && Camera.getNumberOfCameras() != 0) {
        // findCameraIdByFacing gives -1 when no camera faces that way; e.g. asking for the back
        // camera on a device with only a front camera falls through to the front one.
        int expectedCameraID = ZXingView.findCameraIdByFacing(cameraFacing);
        if (expectedCameraID != -1) {
          zxingView.startCamera(expectedCameraID);
        } else {
          if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            expectedCameraID = ZXingView.findCameraIdByFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
            if (expectedCameraID != -1) {
              zxingView.startCamera(expectedCameraID);
            }
          } else if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            expectedCameraID = ZXingView.findCameraIdByFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
            if (expectedCameraID != -1) {
              zxingView.startCamera(expectedCameraID);
            }
          }
        }
      }

      // A one-shot preview callback sends the next preview frame to zxingView for decoding, so it
      // is set only once the preview is running.
      if (zxingView.mSpotAble && zxingView.mCameraPreview.isPreviewing()) {
        try {
          zxingView.mCamera.setOneShotPreviewCallback(zxingView);
        } catch (Exception e) {
          // do nothing if open preview failed
          e.printStackTrace();
        }
      }
    } else {
      zxingView.stopSpotAndHiddenRect();
    }
  }

  public final void showLoading(boolean showLoading) {
    // The dialog is built on first use and reused afterwards.
    if (loadingDialog == null) {
      this.loadingDialog = new LoadingDialog(this);
    }

    if (showLoading) {
      loadingDialog.show();
    } else {
      loadingDialog.dismiss();
    }
  }

  /**
   * Camera results arrive here through onScanQRCodeSuccess.
   */
  public final void handleScanResult(String scanResult) {
    // skip when showing loading
    if (loadingDialog != null && loadingDialog.isShowing()) {
      // scan result should be ignored
      return;
    }

    // stop scanning already
    this.setScanningEnabled(false);

    // Vibrates for 150 ms; any failure, such as getSystemService giving null, is caught and
    // ignored.
    try {
      ((Vibrator) AppContext.application.getSystemService("vibrator")).vibrate(150L);
    } catch (Throwable e) {
      // vibration is optional
    }

    // Any non-null text counts as success and is returned unchanged under the "url" extra, and
    // onBackPressed closes the screen with that result.
    if (scanResult != null) {
      Uri uri = Uri.parse(scanResult);
      uri.getPath();
      Intent data = new Intent();
      data.putExtra("url", scanResult);
      this.setResult(Activity.RESULT_OK, data);
      this.onBackPressed();
      return;
    }

    // failed to open QR link
    AppDialogBuilder builder = AppDialogBuilder.create(this);
    // A null camera result leads to this message instead of a result.
    builder.setMessage(getText(R.string.label_qr_code_open_fail));
    builder.setPositiveButton(R.string.word_ok, new ScanDialogListener(this, 0));
    builder.show();
  }

  public final void handleImageResult(String scanResult, Throwable throwable) {
    // The loading dialog is dismissed first, so camera results are no longer blocked after an
    // image scan ends.
    this.showLoading(false);
    // Success needs both no error and non-null text; either one failing shows the image-failure
    // dialog.
    if (throwable == null && scanResult != null) {
      Uri uri = Uri.parse(scanResult);
      uri.getPath();
      Intent data = new Intent();
      data.putExtra("url", scanResult);
      this.setResult(Activity.RESULT_OK, data);
      this.onBackPressed();
      return;
    }

    // failed to open QR link
    AppDialogBuilder builder = AppDialogBuilder.create(this);
    builder.setMessage(getText(R.string.label_qr_code_scan_image_fail));
    ((AlertBuilderWrapper) builder.alertBuilder).params.cancelable = false;
    builder.setPositiveButton(R.string.word_ok, new ScanDialogListener(this, 1));
    builder.show();
  }

  /**
   * The camera view's answer: the text of the code it read.
   */
  @Override
  public final void onScanQRCodeSuccess(String result) {
    handleScanResult(result);
  }

  /**
   * The picked image is scanned while the loading dialog shows. A null Uri (nothing picked) leaves
   * the screen unchanged.
   */
  public final void onAlbumResult(Uri uri) {
    if (uri != null) {
      imageScanner.scan(uri);
      showLoading(true);
    }
  }
}
