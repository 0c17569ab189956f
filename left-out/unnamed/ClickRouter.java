/*
 * Routes clicks for many view kinds through one listener. The constructor stores an integer kind
 * and a target object, and onClick switches on kind, casts target to the type that branch expects
 * and calls into it. Branches send messages, navigate or go back, finish an action mode, collapse
 * a toolbar action view, toggle a scanner torch, click a preference, check navigation items,
 * cancel a bottom sheet, switch picker modes, select a time, or run a web action or reload.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import app.dalsatix.passstore.R;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.timepicker.TimePickerView;

public final class ClickRouter implements View.OnClickListener {

    /**
     * Selects the onClick branch. It must agree with the runtime type of target, or the cast in
     * that branch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: {
                MessageTargets targets = (MessageTargets) target;
                Message message = null;
                // Only the first view that matches and has a stored message is used.
                // Message.obtain copies it, so the stored template stays available for later
                // clicks.
                if (v == targets.firstView && targets.firstMessage != null) {
                    message = Message.obtain(targets.firstMessage);
                } else if (v == targets.secondView && targets.secondMessage != null) {
                    message = Message.obtain(targets.secondMessage);
                } else if (v == targets.thirdView && targets.thirdMessage != null) {
                    message = Message.obtain(targets.thirdMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Runs on every click in this branch, even when v matched none of the three views,
                // and sends what 1 with targets.what as its object.
                targets.handler.obtainMessage(1, targets.what).sendToTarget();
                return;
            }
            case 2: {
                ((BaseActivity) target).onNavigationClick(v);
                return;
            }
            case 3: {
                ((BaseFragment) target).requireActivity().onBackPressed();
                return;
            }
            case 5: {
                ItemClickListener listener = ((BaseViewHolder) target).clickListener;
                if (listener != null) {
                    listener.onClick(v);
                }
                return;
            }
            case 0: {
                ((ActionModeBase) target).finish();
                return;
            }
            case 12: {
                ToolbarMenuHolder holder = ((Toolbar) target).oO0oO0O0;
                MenuItemImpl item = holder == null ? null : holder.expandedItem;
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            }
            case 9: {
                ZXingView zx = (ZXingView) target;
                // Flips the stored flag first and mirrors it on oO0o0OO's selected state, so the
                // branch below acts on the new value.
                zx.oO0o0Oo = !zx.oO0o0Oo;
                zx.oO0o0OO.setSelected(zx.oO0o0Oo);
                if (zx.oO0o0Oo) {
                    // The runnable waits 500 ms when the camera is not previewing yet; otherwise
                    // it is posted with no delay.
                    zx.postDelayed(new ClickRunnable(21, zx), zx.oO0OooO.isPreviewing() ? 0L : 500L);
                } else {
                    CameraHost cam = zx.oO0OooO;
                    if (cam.isPreviewing() && cam.getContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                        MultiTypeHolder.setTorch(false, cam.camera);
                    }
                }
                return;
            }
            case 8: {
                ((Preference) target).performClick(v);
                return;
            }
            case 7: {
                MenuItemImpl item = ((MenuItemView) v).getItemData();
                NavigationHost host = (NavigationHost) target;
                boolean handled = host.presenterHolder.menuPresenter.performItemAction(item, host.presenter, 0);
                // The item becomes checked when it is checkable and the presenter either did not
                // handle the action or left the item checked. A null item skips this.
                if (item != null && item.isCheckable() && (!handled || item.isChecked())) {
                    host.setCheckedItem(item);
                }
                return;
            }
            case 10: {
                ((ActionHost) target).onActionClicked();
                return;
            }
            case 4: {
                BottomSheetDialog dialog = (BottomSheetDialog) target;
                if (dialog.oO0o0O0 && dialog.isShowing()) {
                    // windowCloseOnTouchOutside is read from the theme only once, defaulting to
                    // true, and is cached in oO0o0O0O.
                    if (!dialog.oO0o0O0o) {
                        TypedArray a = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.oO0o0O0O = a.getBoolean(0, true);
                        a.recycle();
                        dialog.oO0o0O0o = true;
                    }
                    if (dialog.oO0o0O0O) {
                        dialog.cancel();
                    }
                }
                return;
            }
            case 6: {
                com.google.android.material.datepicker.oO0OOO0 picker = (com.google.android.material.datepicker.oO0OOO0) target;
                // Switches between the two selector modes.
                if (picker.ooOOoOoo == 2) {
                    picker.oO0Ooo(1);
                } else if (picker.ooOOoOoo == 1) {
                    picker.oO0Ooo(2);
                }
                // A mode other than 1 or 2 is left as is, yet oO0OooO still runs with the picker's
                // view.
                picker.oO0OooO(picker.getView());
                return;
            }
            case 11: {
                TimePickerView pv = (TimePickerView) target;
                if (pv.oO0o0o0O != null) {
                    // The view must carry an Integer under R.id.selection_type; a missing tag
                    // passes null on.
                    Integer type = (Integer) v.getTag(R.id.selection_type);
                    pv.oO0o0o0O.oO0OOO0(type, true);
                }
                return;
            }
            default: {
                // Every kind not listed above, including 13 and negatives, ends here, so target
                // must be a WebRefreshHost.
                WebRefreshHost host = (WebRefreshHost) target;
                RefreshTarget rt = host.refreshTarget;
                if (rt != null) {
                    // The view is disabled and a FocusShowRunnable for it is posted 256 ms later
                    // on the shared main handler, before either action runs.
                    v.setEnabled(false);
                    WebRefreshHost.mainHandler.postDelayed(new FocusShowRunnable(v, 1), 256L);
                    if (v == host.actionButton) {
                        synchronized (rt) {
                            ((WebLock) rt).performAction();
                        }
                    } else if (v == host.reloadButton) {
                        synchronized ((WebLock) rt) {
                            host.getWebView().reload();
                            host.getRefreshButton().setVisibility(View.INVISIBLE);
                        }
                    }
                }
                return;
            }
        }
    }
}
