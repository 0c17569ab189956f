package app.dalsatix.passstore.module.filling.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.password.PwdAuthActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Stack;

import timber.log.Timber;

import unnamed.DatabaseProvider;
import unnamed.DatasetFactory;
import unnamed.FillItem;
import unnamed.FillingHelper;
import unnamed.FieldValue;
import unnamed.KeyFillBuilder;
import unnamed.KeyFlags;
import unnamed.KeyStoreHolder;
import unnamed.MainHandler;
import unnamed.OnItemClickListener;
import unnamed.ScanResult;
import unnamed.ScanTask;
import unnamed.SuggestionAdapter;

/**
 * Fills login forms of apps autofill does not reach. Each change of the window in front is
 * scanned (ScanTask) for an account, a password and a code field; while one of them has the
 * focus, a card over the app suggests its keys, and a tap types the key in. While the vault is
 * locked, the card opens the password screen, after which the suggestions fill at once.
 */
public final class FillingAccessibilityService extends AccessibilityService implements OnItemClickListener {
    /** The class of a plain text field. */
    public static final String EXTRA_EDIT_CLASS = "android.widget.EditText";
    public static final int STATE_NONE = 0;
    public static final int STATE_SHOWING = 1;
    /** The user closed the suggestions; they stay closed while the form's fields stay the same. */
    public static final int STATE_DISMISSED = 2;

    /** What was asked while the vault was locked (the password screen's filling data), done once it is unlocked. */
    public static Bundle pendingRequest;

    public volatile String currentPackage;
    public volatile AccessibilityNodeInfo passwordNode;
    public volatile AccessibilityNodeInfo confirmPasswordNode;
    public volatile AccessibilityNodeInfo usernameNode;
    public volatile AccessibilityNodeInfo otpNode;
    public volatile AccessibilityNodeInfo customNode;
    public volatile int state;
    /** The node hashes when the suggestions were dismissed. */
    public final Bundle lastState = new Bundle();
    public View overlay;
    public RecyclerView suggestionList;
    public ScanTask scanTask;
    public Disposable scanning;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        int type = event.getEventType();
        if (type != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && type != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
                && type != AccessibilityEvent.TYPE_VIEW_FOCUSED) {
            return;
        }
        CharSequence packageName = event.getPackageName();
        // The card itself is the app's own window.
        if (packageName == null || packageName.toString().equals(getPackageName())) {
            return;
        }
        currentPackage = packageName.toString();
        scan();
    }

    /**
     * Scans the window in front again; a scan still running is cancelled.
     */
    public void scan() {
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        if (scanTask != null) {
            scanTask.cancelled = true;
        }
        if (scanning != null) {
            scanning.dispose();
        }
        scanTask = new ScanTask(this, root, lastState);
        scanning = Single.fromCallable(scanTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onScanResult, e -> Timber.w(e, "accessibility scan failed"));
    }

    public void onScanResult(ScanResult result) {
        state = result.state;
        if (result.state != STATE_SHOWING || result.noFocus) {
            hideSuggestions();
            return;
        }
        if (result.suggestion != null && !result.suggestion.isEmpty()) {
            showSuggestions(result.suggestion);
        } else if (!KeyStoreHolder.INSTANCE.isUnlocked()) {
            showSuggestions(null);
        } else if (suggestionList == null || !(suggestionList.getAdapter() instanceof SuggestionAdapter)) {
            // Unlocked with no key for the app: nothing to offer.
            hideSuggestions();
        }
    }

    /**
     * The card under the focused field: the keys, or (null) the way to unlock.
     */
    public void showSuggestions(ArrayList<FillItem> items) {
        AccessibilityNodeInfo focused = findFocusedNode(this);
        if (focused == null) {
            return;
        }
        WindowManager windowManager = getSystemService(WindowManager.class);
        if (overlay == null) {
            overlay = LayoutInflater.from(this).inflate(R.layout.overlay_fill_suggestions, null);
            overlay.findViewById(R.id.iv_close).setOnClickListener(v -> onItemClick(v, 0));
            overlay.findViewById(R.id.tv_unlock).setOnClickListener(v -> onItemClick(v, 0));
            suggestionList = overlay.findViewById(R.id.rv_suggestions);
            suggestionList.setLayoutManager(new LinearLayoutManager(this));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            Rect bounds = new Rect();
            focused.getBoundsInScreen(bounds);
            params.y = bounds.bottom;
            windowManager.addView(overlay, params);
        }
        suggestionList.setAdapter(items == null ? null : new SuggestionAdapter(this, items));
        suggestionList.setVisibility(items == null ? View.GONE : View.VISIBLE);
        overlay.findViewById(R.id.tv_unlock).setVisibility(items == null ? View.VISIBLE : View.GONE);
    }

    public void hideSuggestions() {
        if (overlay != null) {
            getSystemService(WindowManager.class).removeView(overlay);
            overlay = null;
            suggestionList = null;
        }
    }

    /**
     * Dismissing remembers the form's fields, so the card stays closed while they stay the same.
     */
    public void setState(int state) {
        this.state = state;
        if (state == STATE_DISMISSED) {
            lastState.putInt("password_node_hash", passwordNode != null ? passwordNode.hashCode() : 0);
            lastState.putInt("confirm_password_node_hash", confirmPasswordNode != null ? confirmPasswordNode.hashCode() : 0);
            lastState.putInt("username_node_hash", usernameNode != null ? usernameNode.hashCode() : 0);
            lastState.putInt("otp_node_hash", otpNode != null ? otpNode.hashCode() : 0);
        }
    }

    /**
     * Forgets the form (the scan found none). Called from the scan's thread, so the card is left
     * to the scan's result.
     */
    public void clearFillState() {
        passwordNode = null;
        confirmPasswordNode = null;
        usernameNode = null;
        otpNode = null;
        customNode = null;
        state = STATE_NONE;
    }

    /**
     * The close icon hides the suggestions; any other part of the card opens the password screen.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The close icon hides suggestions and sets STATE_DISMISSED, which the scan keeps only
        // while the same nodes remain. Any other view opens PwdAuthActivity.
        if (view.getId() == R.id.iv_close) {
            hideSuggestions();
            setState(STATE_DISMISSED);
        } else {
            launchActivity(PwdAuthActivity.class, null);
        }
    }

    /**
     * Opens one of the app's screens over the app being filled. The password screen answers
     * through the receiver once unlocked (RESULT_OK), and what bundle asked for is then done.
     */
    public void launchActivity(Class cls, Bundle bundle) {
        pendingRequest = bundle != null ? bundle : new Bundle();
        Intent intent = cls == PwdAuthActivity.class ? DatasetFactory.unlockIntent(this) : new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("filling_data", pendingRequest);
        intent.putExtra("result_receiver", new ResultReceiver(MainHandler.INSTANCE.handler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == Activity.RESULT_OK) {
                    MainHandler.INSTANCE.handler.post(() -> handlePending(pendingRequest));
                }
            }
        });
        hideSuggestions();
        startActivity(intent);
    }

    /**
     * Unlocked now: fills the key that was chosen ("key_id"), or else scans again, so the
     * suggestions fill at once.
     */
    public void handlePending(Bundle request) {
        pendingRequest = null;
        String keyId = request != null ? request.getString("key_id") : null;
        if (keyId == null) {
            scan();
            return;
        }
        Single.fromCallable(() -> {
            KeyEntity key = DatabaseProvider.getDatabase().keyDao().findById(Long.parseLong(keyId));
            return KeyFillBuilder.buildFill(key, false, 1, FillingHelper.loginRequest(), false);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fill, e -> Timber.w(e, "no key to fill"));
    }

    /**
     * Types the key into the form: the account into the account field, the password into the
     * password fields. A key read while locked opens the password screen first.
     */
    public void fill(FillItem item) {
        if (item.secure && !KeyStoreHolder.INSTANCE.isUnlocked()) {
            Bundle request = new Bundle();
            request.putString("key_id", item.id);
            launchActivity(PwdAuthActivity.class, request);
            return;
        }
        String account = null;
        String password = null;
        for (java.util.Map.Entry<String, FieldValue> field : item.fields.entrySet()) {
            int kind = KeyFlags.kindOf(field.getKey());
            if (kind == 1 && account == null) {
                account = field.getValue().value;
            } else if (kind == 2 && password == null) {
                password = field.getValue().value;
            }
        }
        setText(usernameNode, account);
        setText(passwordNode, password);
        setText(confirmPasswordNode, password);
        hideSuggestions();
        setState(STATE_DISMISSED);
    }

    private static void setText(AccessibilityNodeInfo node, String text) {
        if (node == null || text == null) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text);
        node.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
    }

    /** A login's account and password, as a key fills them. */
    /**
     * The form's field that has the focus, or null.
     */
    public static AccessibilityNodeInfo findFocusedNode(FillingAccessibilityService service) {
        AccessibilityNodeInfo[] nodes = {service.usernameNode, service.passwordNode, service.confirmPasswordNode,
                service.otpNode, service.customNode};
        for (AccessibilityNodeInfo node : nodes) {
            if (node != null && node.isFocused()) {
                return node;
            }
        }
        return null;
    }

    /**
     * The host of the page a browser shows, read from its address bar; null elsewhere.
     */
    public String getWebDomain() {
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return null;
        }
        Stack<AccessibilityNodeInfo> stack = new Stack<>();
        stack.push(root);
        while (!stack.isEmpty()) {
            AccessibilityNodeInfo node = stack.pop();
            if (node == null) {
                continue;
            }
            String viewId = node.getViewIdResourceName();
            CharSequence text = node.getText();
            if (viewId != null && text != null && (viewId.endsWith("url_bar") || viewId.endsWith("url_field")
                    || viewId.endsWith("url_view"))) {
                String url = text.toString().trim();
                String host = Uri.parse(url.contains("://") ? url : "https://" + url).getHost();
                if (host != null && !host.isEmpty()) {
                    return host;
                }
            }
            for (int i = node.getChildCount() - 1; i >= 0; i--) {
                stack.push(node.getChild(i));
            }
        }
        return null;
    }

    @Override
    public void onInterrupt() {
        hideSuggestions();
    }

    @Override
    public void onDestroy() {
        hideSuggestions();
        super.onDestroy();
    }
}
