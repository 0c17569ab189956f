package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.FitWindowsFrameLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TagEntity;
import app.dalsatix.passstore.model.database.table.TemplateEntity;
import app.dalsatix.passstore.module.filling.FillingSMSCodeActivity;
import app.dalsatix.passstore.module.filling.accessibility.FillingAccessibilityService;
import app.dalsatix.passstore.module.password.PwdAuthActivity;
import app.dalsatix.passstore.module.qrcode.QRCodeScanActivity;
import app.dalsatix.passstore.module.setting.SettingKey;

import com.google.android.gms.common.api.Status;
import com.google.android.material.internal.CheckableImageButton;
import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher;
import com.microsoft.identity.common.internal.providers.oauth2.CameraPermissionRequestHandler;
import com.microsoft.identity.common.java.net.HttpResponse;
import com.microsoft.identity.common.java.providers.oauth2.ITokenResponseHandler;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2Strategy;
import com.microsoft.identity.common.java.providers.oauth2.TokenResult;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Each instance serves one callback role, chosen by kind. The target holds the object that role
 * works on and is cast to a kind-specific type, so pairing a kind with the wrong target fails with
 * a ClassCastException when the callback runs. Methods that don't switch on kind cast target the
 * same way whatever kind is.
 */
public final class DispatchCallback implements ResultCallback, InstanceFactory, EnabledCheck, SubscribeAction, ItemClickCallback, DescriptionAnnouncer, PreferenceAction, BooleanCallback, FailureListener, ITokenResponseHandler, SuccessListener, BillingResultListener {
    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 4 builds an instance from a stored Constructor. Any other kind treats target as a Class
     * and hands it to InstanceAllocator. Failures come out as RuntimeExceptions whose message
     * names the constructor or class.
     */
    @Override
    public Object construct() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4:
                {
                    Constructor constructor = (Constructor) target;
                    Object instance = null;
                    try {
                        // Passing null as the varargs array means zero arguments, so this only
                        // succeeds for a constructor with no parameters.
                        instance = constructor.newInstance(null);
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor)
                                + "' with no args", e);
                    } catch (InvocationTargetException e) {
                        // The cause is reported rather than the InvocationTargetException itself,
                        // so callers see what the constructor threw.
                        ThrowHelper.throwRuntime("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args",
                                e.getCause());
                    } catch (IllegalAccessException e) {
                        ReflectionUtils.RecordHelper recordHelper = ReflectionUtils.RECORD_HELPER;
                        ThrowHelper.throwRuntime("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                                e);
                    }
                    return instance;
                }
            default:
                {
                    Class cls = (Class) target;
                    try {
                        // Any exception from the allocator is rewrapped with a hint to register an
                        // InstanceCreator or TypeAdapter, or to add a no-args constructor.
                        return InstanceAllocator.INSTANCE.allocate(cls);
                    } catch (Exception e) {
                        throw new RuntimeException("Unable to create instance of " + cls
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                                e);
                    }
                }
        }
    }

    @Override
    public TokenResult handleTokenResponse(HttpResponse httpResponse) {
        return ((OAuth2Strategy) this.target).getTokenResultFromHttpResponse(httpResponse);
    }

    @Override
    public boolean isEnabled() {
        return ((FeatureFlag) this.target).enabled;
    }

    /**
     * Runs one background job per kind and reports it through the emitter. Kind 6 saves a tag, 7
     * counts keys per template, 12 scans the active window for login fields, 16 runs a batch
     * write, and any other kind reads a recent SMS code.
     */
    @Override
    public void subscribe(ResultEmitter emitter) throws IOException {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 6:
                {
                    TagEntity tagEntity = (TagEntity) target;
                    int pageSize = SettingsRepository.PAGE_SIZE;
                    AppDatabaseProvider.INSTANCE.getClass();
                    AppDatabaseProvider.getDatabase().tagDao().save(tagEntity);
                    // The saved entity itself is emitted, so subscribers get the same object that
                    // was passed in.
                    emitter.onSuccess(tagEntity);
                    return;
                }
            case 7:
                {
                    SettingsRepository settingsRepository = (SettingsRepository) target;
                    int pageSize = SettingsRepository.PAGE_SIZE;
                    settingsRepository.setLoading(true);
                    CopyOnWriteArrayList templates = settingsRepository.templateCache.templates;
                    // The copy keeps the archive entry out of the shared cache. It is shallow,
                    // though, so the sortIndex writes below also change the cached TemplateEntity
                    // objects.
                    ArrayList list = new ArrayList<>(templates);
                    TemplateRepository.instance.getClass();
                    list.add(TemplateRepository.archiveTemplate);
                    for (TemplateEntity templateEntity : (ArrayList<TemplateEntity>) list) {
                        String displayName = templateEntity.getDisplayName();
                        FilterMode.Companion.getClass();
                        int count;
                        // The archive entry is counted by archived keys. Every other template is
                        // counted by keys whose template matches its display name.
                        if (Equality.areEqual(displayName, TemplateFilter.ARCHIVE_NAME)) {
                            AppDatabaseProvider.INSTANCE.getClass();
                            Integer archivedCount = AppDatabaseProvider.getDatabase().keyDao().countArchived();
                            // A null count from the DAO is treated as zero.
                            if (archivedCount != null) {
                                count = archivedCount;
                            } else {
                                count = 0;
                            }
                        } else {
                            AppDatabaseProvider.INSTANCE.getClass();
                            Integer templateCount = AppDatabaseProvider.getDatabase().keyDao().countByTemplate(templateEntity.getDisplayName());
                            if (templateCount != null) {
                                count = templateCount;
                            } else {
                                count = 0;
                            }
                        }
                        // The key count is stored in sortIndex, e.g. a template with 12 keys gets
                        // sortIndex 12.
                        templateEntity.sortIndex = count;
                    }
                    emitter.onSuccess(list);
                    return;
                }
            case 12:
                {
                    ScanTask task = (ScanTask) target;
                    String editClass = FillingAccessibilityService.EXTRA_EDIT_CLASS;
                    FillingHelper fillingHelper = FillingHelper.INSTANCE;
                    String currentPackage = task.service.currentPackage;
                    fillingHelper.getClass();
                    String ownPackage = App.instance.getPackageName();
                    // Only scan windows of other apps that are not system windows
                    boolean shouldScan;
                    // A null own package also disables the scan. The package comparison ignores
                    // case.
                    if (ownPackage != null && !ownPackage.equalsIgnoreCase(currentPackage)) {
                        shouldScan = true;
                    } else {
                        shouldScan = false;
                    }
                    if (shouldScan) {
                        AccessibilityWindowInfo windowInfo = null;
                        try {
                            // A getWindow failure is swallowed and counts as no window, which also
                            // stops the scan.
                            windowInfo = task.rootNode.getWindow();
                        } catch (Exception e) {}
                        if (windowInfo != null && windowInfo.getType() != 3) {
                            shouldScan = true;
                        } else {
                            shouldScan = false;
                        }
                    }
                    String hint = "";
                    ArrayList<AccessibilityNodeInfo> nodes;
                    if (shouldScan) {
                        AccessibilityNodeInfo rootNode = task.rootNode;
                        nodes = new ArrayList<>();
                        Objects.toString(rootNode.getPackageName());
                        // Iterative depth-first walk. Cancellation is checked before each pop, so
                        // a cancelled task stops walking but still parses the nodes it already
                        // collected.
                        Stack<AccessibilityNodeInfo> stack = new Stack<>();
                        stack.push(rootNode);
                        while (!stack.isEmpty() && !task.cancelled) {
                            AccessibilityNodeInfo node = stack.pop();
                            if (node != null) {
                                CharSequence className = node.getClassName();
                                boolean recycle;
                                if (className != null) {
                                    FillingHelper.INSTANCE.getClass();
                                    // Matching input nodes are kept alive for the parser. Every
                                    // other node is recycled once its children have been pushed.
                                    if (FillingHelper.isInputClass(className)
                                            || className.equals(FillingAccessibilityService.EXTRA_EDIT_CLASS)) {
                                        nodes.add(node);
                                        recycle = false;
                                    } else {
                                        recycle = true;
                                    }
                                } else {
                                    recycle = true;
                                }
                                // Children are pushed last to first so they pop first to last:
                                // children A, B, C are pushed C, B, A and visited A, B, C. A child
                                // whose getChild throws is skipped, and null children are dropped
                                // at pop time.
                                for (int child = node.getChildCount() - 1; -1 < child; child--) {
                                    try {
                                        stack.push(node.getChild(child));
                                    } catch (Exception e) {}
                                }
                                // Recycling comes after the child loop because the children are
                                // read from this node first. A node that is already recycled
                                // throws IllegalStateException, which is ignored.
                                if (recycle) {
                                    try {
                                        node.recycle();
                                    } catch (IllegalStateException e) {}
                                }
                            }
                        }
                        nodes.size();
                        FillingAccessibilityService service = task.service;
                        FormParser parser = new FormParser();
                        parser.fields = new ArrayList<>();
                        parser.focusIndex = -1;
                        parser.service = service;
                        for (AccessibilityNodeInfo node : nodes) {
                            ArrayList fields = parser.fields;
                            String className = node.getClassName().toString();
                            CharSequence hintText = node.getHintText();
                            String hintString = hintText == null ? null : hintText.toString();
                            CharSequence nodePackage = node.getPackageName();
                            String viewId = node.getViewIdResourceName();
                            // Strips the package prefix, e.g. "com.example:id/password" under
                            // package "com.example" becomes "password". The id is left as is when
                            // either part is empty.
                            if (!TextUtils.isEmpty(nodePackage) && !TextUtils.isEmpty(viewId)) {
                                viewId = viewId.replace(nodePackage + ":id/", "");
                            }
                            CharSequence contentDescription = node.getContentDescription();
                            int inputType = node.getInputType();
                            NodeField nodeField = new NodeField(className, hintString, null, viewId, contentDescription, inputType);
                            nodeField.node = node;
                            fields.add(nodeField);
                        }
                        parser.parse(true);
                        FormField usernameField = parser.usernameField;
                        FormField passwordField = parser.passwordField;
                        FormField confirmPasswordField = parser.confirmPasswordField;
                        FormField otpField = parser.otpField;
                        // A form with only an OTP field counts as empty here, so the state is
                        // cleared and otpNode is not assigned by this scan.
                        if (usernameField == null && passwordField == null && confirmPasswordField == null) {
                            task.service.clearFillState();
                        } else {
                            CharSequence fieldPackage;
                            if (passwordField instanceof NodeField) {
                                AccessibilityNodeInfo node = ((NodeField) passwordField).node;
                                fieldPackage = node.getPackageName();
                                // Nodes handed to the service are removed from nodes so the
                                // recycle loop below leaves them alone.
                                nodes.remove(node);
                                task.service.passwordNode = node;
                            } else {
                                fieldPackage = null;
                            }
                            if (confirmPasswordField instanceof NodeField) {
                                AccessibilityNodeInfo node = ((NodeField) confirmPasswordField).node;
                                // The confirm-password node's package replaces the password
                                // node's. The username and OTP nodes below only supply a package
                                // when none has been found yet.
                                fieldPackage = node.getPackageName();
                                nodes.remove(node);
                                task.service.confirmPasswordNode = node;
                            }
                            if (usernameField instanceof NodeField) {
                                AccessibilityNodeInfo node = ((NodeField) usernameField).node;
                                if (TextUtils.isEmpty(fieldPackage)) {
                                    fieldPackage = node.getPackageName();
                                }
                                nodes.remove(node);
                                task.service.usernameNode = node;
                            }
                            if (otpField instanceof NodeField) {
                                AccessibilityNodeInfo node = ((NodeField) otpField).node;
                                if (TextUtils.isEmpty(fieldPackage)) {
                                    fieldPackage = node.getPackageName();
                                }
                                nodes.remove(node);
                                task.service.otpNode = node;
                            }
                            // The saved rule is looked up only when at least one matched field
                            // carried a node that gave a package.
                            if (fieldPackage != null) {
                                FillingAccessibilityService fillService = task.service;
                                String packageName = fieldPackage.toString();
                                ArrayList fields = parser.fields;
                                // Field configured by a saved rule for this package, if any
                                FormField matchedField = null;
                                if (!fields.isEmpty()) {
                                    FieldRules.Rule rule = FieldRules.find(fillService, packageName);
                                    if (rule != null && rule.enabled) {
                                        String ruleViewId = rule.viewId;
                                        Iterator iterator = fields.iterator();
                                        while (iterator.hasNext()) {
                                            FormField candidate = (FormField) iterator.next();
                                            if (ruleViewId.equals(candidate.viewId)) {
                                                candidate.hashCode();
                                                // The break right after the removal means the
                                                // iterator is never advanced past the structural
                                                // change, so no ConcurrentModificationException
                                                // occurs. Only the first field whose view id equals
                                                // the rule's view id is taken.
                                                fields.remove(candidate);
                                                matchedField = candidate;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (matchedField instanceof NodeField) {
                                    AccessibilityNodeInfo node = ((NodeField) matchedField).node;
                                    nodes.remove(node);
                                    task.service.customNode = node;
                                }
                            }
                        }
                    } else {
                        nodes = null;
                    }
                    // What is left in nodes are collected input nodes that the service does not
                    // hold, so they are recycled here.
                    if (nodes != null) {
                        for (AccessibilityNodeInfo node : nodes) {
                            try {
                                node.recycle();
                            } catch (IllegalStateException e) {}
                        }
                    }
                    ScanResult result = new ScanResult();
                    int resultState = FillingAccessibilityService.STATE_NONE;
                    result.state = resultState;
                    // A cancelled or skipped scan reports STATE_NONE without looking at the
                    // service state.
                    if (!task.cancelled && shouldScan) {
                        boolean hasNodes;
                        if (task.service.passwordNode == null && task.service.usernameNode == null && task.service.otpNode == null
                                && task.service.confirmPasswordNode == null) {
                            hasNodes = false;
                        } else {
                            hasNodes = true;
                        }
                        int currentState = task.service.state;
                        // A dismissed form stays dismissed only while its nodes are unchanged
                        checkDismissed: {
                            if (currentState == FillingAccessibilityService.STATE_DISMISSED) {
                                if (hasNodes) {
                                    if (task.service.passwordNode != null) {
                                        AccessibilityNodeInfo passwordNode = task.service.passwordNode;
                                        if ((passwordNode != null ? passwordNode.hashCode() : 0)
                                                != task.lastState.getInt("password_node_hash")) {
                                            currentState = resultState;
                                            break checkDismissed;
                                        }
                                    }
                                    if (task.service.confirmPasswordNode != null) {
                                        AccessibilityNodeInfo confirmPasswordNode = task.service.confirmPasswordNode;
                                        if ((confirmPasswordNode != null ? confirmPasswordNode.hashCode() : 0)
                                                != task.lastState.getInt("confirm_password_node_hash")) {
                                            currentState = resultState;
                                            break checkDismissed;
                                        }
                                    }
                                    if (task.service.usernameNode != null) {
                                        AccessibilityNodeInfo usernameNode = task.service.usernameNode;
                                        if ((usernameNode != null ? usernameNode.hashCode() : 0)
                                                != task.lastState.getInt("username_node_hash")) {
                                            currentState = resultState;
                                            break checkDismissed;
                                        }
                                    }
                                    if (task.service.otpNode != null) {
                                        AccessibilityNodeInfo otpNode = task.service.otpNode;
                                        if ((otpNode != null ? otpNode.hashCode() : 0)
                                                != task.lastState.getInt("otp_node_hash")) {
                                            currentState = resultState;
                                        }
                                    }
                                } else {
                                    currentState = resultState;
                                }
                            }
                        }
                        // A STATE_NONE result with nodes becomes STATE_SHOWING. Any state other
                        // than SHOWING is reported unchanged.
                        if (currentState == resultState && hasNodes) {
                            currentState = FillingAccessibilityService.STATE_SHOWING;
                        }
                        // STATE_SHOWING is reported only when nodes exist; without them
                        // resultState stays STATE_NONE.
                        if (currentState == FillingAccessibilityService.STATE_SHOWING) {
                            if (hasNodes) {
                                AccessibilityNodeInfo focusedNode = FillingAccessibilityService.findFocusedNode(task.service);
                                if (focusedNode != null) {
                                    RecyclerView suggestionList = task.service.suggestionList;
                                    // Suggestions are built only when the list is not already
                                    // showing a SuggestionAdapter, so an open list is not rebuilt
                                    // on every scan.
                                    if (suggestionList == null || !(suggestionList.getAdapter() instanceof SuggestionAdapter)) {
                                        VaultLock.INSTANCE.getClass();
                                        // An unlocked vault sets showSuggestions and builds the
                                        // suggestion with true. A locked vault builds with false,
                                        // only when the locked-fill setting is on, and never sets
                                        // showSuggestions.
                                        if (!VaultLock.isLocked()) {
                                            result.showSuggestions = true;
                                            FillingHelper helper = FillingHelper.INSTANCE;
                                            App app = App.instance;
                                            FillingAccessibilityService service = task.service;
                                            String servicePackage = service.currentPackage;
                                            String webDomain = service.getWebDomain();
                                            CharSequence hintText = focusedNode.getHintText();
                                            if (hintText != null) {
                                                String text = hintText.toString();
                                                if (text != null) {
                                                    hint = text;
                                                }
                                            }
                                            // The hint is the focused node's hint text, or "" when
                                            // it has none. The hint and the input type are each
                                            // passed as one-element lists.
                                            List hints = Collections.singletonList(hint);
                                            List inputTypes = Collections.singletonList(focusedNode.getInputType());
                                            helper.getClass();
                                            result.suggestion = FillingHelper.buildSuggestion(app, true, servicePackage, webDomain, hints, inputTypes);
                                        } else {
                                            SettingKey.Companion.getClass();
                                            if (SettingKey.isLockedFillEnabled()) {
                                                FillingHelper helper = FillingHelper.INSTANCE;
                                                App app = App.instance;
                                                FillingAccessibilityService service = task.service;
                                                String servicePackage = service.currentPackage;
                                                String webDomain = service.getWebDomain();
                                                CharSequence hintText = focusedNode.getHintText();
                                                if (hintText != null) {
                                                    String text = hintText.toString();
                                                    if (text != null) {
                                                        hint = text;
                                                    }
                                                }
                                                List hints = Collections.singletonList(hint);
                                                List inputTypes = Collections.singletonList(focusedNode.getInputType());
                                                helper.getClass();
                                                result.suggestion = FillingHelper.buildSuggestion(app, false, servicePackage, webDomain, hints, inputTypes);
                                            }
                                        }
                                    }
                                } else {
                                    // When there are nodes but no focused node, noFocus is flagged
                                    // and no suggestion is built.
                                    result.noFocus = true;
                                }
                                resultState = currentState;
                            }
                        } else {
                            resultState = currentState;
                        }
                        result.state = resultState;
                    }
                    emitter.onSuccess(result);
                    return;
                }
            case 16:
                {
                    ArrayList list = (ArrayList) target;
                    AppDatabaseProvider.INSTANCE.getClass();
                    AppDatabase database = AppDatabaseProvider.getDatabase();
                    // The batch runs inside one transaction. onSuccess fires only after it
                    // returns; an exception from it propagates out of subscribe instead.
                    database.runInTransaction(new TaskRunnable(19, list, database));
                    emitter.onSuccess(Boolean.TRUE);
                    return;
                }
            default:
                {
                    // Reads unread inbox messages from the last 60000 ms (one minute), newest
                    // first. The first message that yields a code wins.
                    Cursor cursor = ((SmsCodeReader) target).context.getContentResolver()
                            .query(Uri.parse("content://sms/inbox"), null, "read = 0 AND date > ? ",
                            new String[]{String.valueOf(System.currentTimeMillis() - 60000)}, "date desc");
                    if (cursor != null) {
                        Closeable closeable = (Closeable) cursor;
                        String code;
                        readCode: {
                            found: {
                                try {
                                    if (((Cursor) closeable).getCount() > 0) {
                                        while (cursor.moveToNext()) {
                                            int columnIndex = cursor.getColumnIndex("body");
                                            if (columnIndex != -1) {
                                                String body = cursor.getString(columnIndex);
                                                if (body != null && body.length() != 0) {
                                                    // Prefer a six-digit code, fall back to four digits
                                                    Matcher matcher = Pattern.compile("(\\d{6})").matcher(body);
                                                    if (matcher.find()) {
                                                        code = matcher.group(0);
                                                    } else {
                                                        code = null;
                                                    }
                                                    if (code == null) {
                                                        Matcher shortMatcher = Pattern.compile("(\\d{4})").matcher(body);
                                                        if (shortMatcher.find()) {
                                                            code = shortMatcher.group(0);
                                                        } else {
                                                            code = null;
                                                        }
                                                    }
                                                } else {
                                                    code = null;
                                                }
                                                if (code != null) {
                                                    break found;
                                                }
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    // On any failure the cursor is closed with the error attached,
                                    // and the error is rethrown.
                                    try {
                                        throw e;
                                    } finally {
                                        CloseableUtils.closeFinally(closeable, e);
                                    }
                                }
                                // Reached when no message yielded a code; the cursor is still
                                // closed.
                                closeable.close();
                                code = null;
                                break readCode;
                            }
                            closeable.close();
                        }
                        if (code != null) {
                            emitter.onSuccess(code);
                        } else {
                            // Finding no code is reported as an error with no message.
                            emitter.onError(new Exception());
                        }
                    } else {
                        Failures.throwNullPointer();
                    }
                    return;
                }
        }
    }

    @Override
    public void onResult(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                CameraPermissionRequestHandler.oO0OO0Oo((CameraPermissionRequestHandler) target, (Boolean) result);
                return;
            case 18:
                InstallCertActivityLauncher.oO0OOoO((InstallCertActivityLauncher) target, (ActivityResult) result);
                return;
            case 23:
                {
                    QRCodeScanActivity activity = (QRCodeScanActivity) target;
                    Uri uri = (Uri) result;
                    // A null Uri leaves the screen unchanged.
                    if (uri != null) {
                        activity.imageScanner.scan(uri);
                        activity.showLoading(true);
                    } else {
                        int defaultFlag = QRCodeScanActivity.DEFAULT_FLAG;
                    }
                    return;
                }
            default:
                ((SyncSettingsFragment) target).onStoragePermissionResult((Boolean) result);
                return;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        int kind = this.kind;
        ItemAdapter fallbackAdapter = null;
        Object target = this.target;
        switch (kind) {
            case 3:
                ((SyncConfigPicker) target).onItemClick(view, position);
                return;
            case 11:
                {
                    FilterState filterState = (FilterState) target;
                    ItemAdapter adapter = filterState.adapter;
                    Object item = (adapter != null ? adapter : fallbackAdapter).getItem(position);
                    // Only KeyEntity items are forwarded; any other row type is ignored.
                    if (item instanceof KeyEntity) {
                        filterState.onKeySelected.invoke(item);
                    }
                    return;
                }
            case 13:
                {
                    FillingAccessibilityService service = (FillingAccessibilityService) target;
                    String editClass = FillingAccessibilityService.EXTRA_EDIT_CLASS;
                    // The close icon hides suggestions and sets STATE_DISMISSED, which the scan
                    // keeps only while the same nodes remain. Any other view opens
                    // PwdAuthActivity.
                    if (view.getId() == R.id.iv_close) {
                        service.hideSuggestions();
                        service.setState(FillingAccessibilityService.STATE_DISMISSED);
                    } else {
                        service.launchActivity(PwdAuthActivity.class, null);
                    }
                    return;
                }
            default:
                {
                    ((SortOrderDialog) target).onItemClick(view, position);
                    return;
                }
        }
    }

    @Override
    public void announceContentDescription() {
        CheckableImageButton toggleButton = ((ToggleIconDelegate) target).toggleButton;
        // The tooltip mirrors the button's current content description.
        ViewTooltips.setTooltip(toggleButton, toggleButton.getContentDescription());
    }

    @Override
    public void openInputMethodSettings(Preference preference) {
        Fragment fragment = (FillingSettingsFragment) this.target;
        Intent intent = new Intent();
        // Opens the system input method settings screen.
        intent.setAction("android.settings.INPUT_METHOD_SETTINGS");
        fragment.startActivity(intent);
    }

    /**
     * Posts a gzip-compressed JSON log batch and maps the outcome to a TransportResponse. A
     * network failure gives 500 and an encoding or write failure gives 400. Redirects are returned
     * with their Location, a 200 is parsed for nextRequestMillis, and any other code is returned
     * as is.
     */
    public TransportResponse doSend(TransportRequest request) throws IOException {
        CctBackend backend = (CctBackend) this.target;
        String apiKey = (String) request.apiKey;
        URL url = (URL) request.url;
        String tag = "CctTransportBackend";
        // Level 4 is Log.INFO.
        if (Log.isLoggable("TRuntime." + tag, 4)) {
            Log.i("TRuntime." + tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is 30000 ms (30 s); the read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed, so 301, 302 and 307 reach the caller together with their
        // Location.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        // This header must match the GZIPOutputStream wrapping below.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
                try {
                    LinkClickListener linkClickListener = backend.encoder;
                    LogBatch batch = (LogBatch) request.body;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipStream));
                    JsonEncoderConfig config = (JsonEncoderConfig) linkClickListener.config;
                    JsonValueWriter jsonWriter = new JsonValueWriter(bufferedWriter, config.typeEncoders, config.valueEncoders, config.defaultEncoder, config.skipNulls);
                    jsonWriter.add(batch);
                    jsonWriter.finish();
                    jsonWriter.writer.flush();
                } catch (Throwable writeError) {
                    try {
                        gzipStream.close();
                    } catch (Throwable closeError) {
                        // Close failures are attached as suppressed, so the original write error
                        // is the one that propagates.
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                // Closing the gzip stream writes its trailer. This has to happen before
                // getResponseCode, or the server gets a truncated body.
                gzipStream.close();
            } catch (Throwable streamError) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error(e, tag, "Couldn't open connection, returning with 500");
            return new TransportResponse(500, null, 0L);
        } catch (EncodeException | IOException e) {
            TransportLog.error(e, tag, "Couldn't encode request, returning with 400");
            return new TransportResponse(400, null, 0L);
        }
        // Only the write phase is mapped to a status. Exceptions from here on propagate as
        // IOException.
        int responseCode = connection.getResponseCode();
        Integer statusCode = responseCode;
        if (Log.isLoggable("TRuntime." + tag, 4)) {
            Log.i("TRuntime." + tag, String.format("Status Code: %d", statusCode));
        }
        TransportLog.debug(tag, "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.debug(tag, "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new TransportResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
        }
        // Non-200 responses return without reading the body.
        if (responseCode != 200) {
            return new TransportResponse(responseCode, null, 0L);
        }
        InputStream inputStream = connection.getInputStream();
        try {
            // The body is unzipped only when the server labels it gzip; otherwise it is read as
            // plain text.
            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                inputStream = new GZIPInputStream(inputStream);
            }
            TransportResponse response = new TransportResponse(responseCode, null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(inputStream))).nextRequestMillis);
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        } catch (Throwable readError) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    readError.addSuppressed(closeError);
                }
            }
            throw readError;
        }
    }

    /**
     * Removes only the first listener equal to target and leaves later duplicates. The list is
     * rebuilt and the reference swapped under LOCK, so this method never mutates the previous list
     * while others may be iterating it.
     */
    public void removeFirstMatch() {
        RegisteredObserver observer = (RegisteredObserver) this.target;
        synchronized (ListenerRegistry.LOCK) {
            Iterable listeners = ListenerRegistry.listeners;
            ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(listeners, 10));
            boolean removed = false;
            for (Object listener : listeners) {
                boolean keep = true;
                if (!removed && Equality.areEqual(listener, observer)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    list.add(listener);
                }
            }
            ListenerRegistry.listeners = list;
        }
    }

    public void applyThemeBackground() {
        ViewGroup layout = (FitWindowsFrameLayout) this.target;
        toolkit.ui.theme.ThemePalette themePalette = toolkit.ui.theme.ThemePalette.INSTANCE;
        // Applies only when there are more than two children and the last child's class is exactly
        // View; subclasses fail the getClass() equality.
        if (layout.getChildCount() > 2) {
            View childAt = layout.getChildAt(layout.getChildCount() - 1);
            if (childAt.getClass().equals(View.class)) {
                toolkit.ui.theme.ThemeManager.Companion.getClass();
                childAt.setBackgroundColor(toolkit.ui.theme.ThemeManager.currentTheme.getValue().backgroundColor);
            }
        }
    }

    public void onBillingResult(com.android.billingclient.api.BillingResult billingResult) {
        ((BillingConnection) target).onBillingResult(billingResult);
    }
    }

    @Override
    public void onBooleanResult(Object result) {
        SmsCodeRequester requester = (SmsCodeRequester) this.target;
        // A granted permission starts listening; a denial shows the permission message.
        if ((Boolean) result) {
            requester.startListening(true);
            return;
        }
        requester.showPermissionDenied();
    }

    @Override
    public void onFailure(Exception exception) {
        int kind = this.kind;
        Bundle noOptions = null;
        Object target = this.target;
        switch (kind) {
            case 9:
                {
                    SmsConsentHandler handler = (SmsConsentHandler) target;
                    FillingSMSCodeActivity fillingSMSCodeActivity = handler.activity;
                    // ResolvableException is a StatusException subtype, as the assignment below
                    // shows. It must be tested first, or it would fall into the plain status
                    // branch.
                    if (exception instanceof ResolvableException) {
                        try {
                            // resolving is set before the launch and stays set even when the
                            // status has no resolution intent.
                            handler.resolving = true;
                            StatusException statusException = (ResolvableException) exception;
                            ResultHost host = handler.host;
                            Status status = statusException.status;
                            if (status.oO0Oooo != null) {
                                // From API 34 the launch passes options built from
                                // ActivityOptions.makeBasic(). Earlier versions pass no options
                                // bundle.
                                Bundle options = Build.VERSION.SDK_INT >= 34
                                        ? ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle() : noOptions;
                                PendingIntent resolution = status.oO0Oooo;
                                Preconditions.checkNotNull(resolution);
                                host.startIntentSenderForResult(resolution.getIntentSender(), 1, null, 0, 0, 0,
                                        options);
                            }
                        } catch (IntentSender.SendIntentException e) {
                            // A failed IntentSender launch is shown as the not-found SMS error.
                            FillingErrors.showError(fillingSMSCodeActivity, ResourceHelper.getString(R.string.autofill_sms_error_not_found), 6);
                        }
                    } else if (exception instanceof StatusException) {
                        Status status = ((StatusException) exception).status;
                        if (status.oO0Ooo == 36502) {
                            handler.handleStatus(status);
                        } else {
                            handler.handleStatus(status);
                        }
                    } else {
                        // Any other exception shows the same not-found error.
                        FillingErrors.showError(fillingSMSCodeActivity, ResourceHelper.getString(R.string.autofill_sms_error_not_found), 6);
                    }
                    return;
                }
            default:
                {
                    CallbackHolder holder = (TaskBridge) target;
                    TaskBridge.Companion companion = TaskBridge.Companion;
                    SwitchLambda callback = holder.callback;
                    if (callback != null) {
                        // The failure is wrapped with a null result. With no callback set, it is
                        // dropped.
                        callback.invoke(new TaskOutcome(null, exception));
                    }
                    return;
                }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // target must be the SwitchLambda itself; the result is passed on unchanged.
        SwitchLambda callback = (SwitchLambda) this.target;
        TaskBridge.Companion companion = TaskBridge.Companion;
        callback.invoke(result);
    }
}
