/*
 * Routes many unrelated callback interfaces through one small object: the constructor stores an
 * integer kind and a target object, and each interface method casts the target to the type it
 * expects. Where one method serves several callers, kind picks the branch, while single-purpose
 * methods ignore kind and use the target directly. The branches cover reflective and
 * allocation-based object creation, database work that reports through a ResultEmitter, a gzip
 * JSON HTTP upload, listener removal under a shared lock, theme colouring, and forwarding of UI,
 * permission, task and billing results. Kind and target must be paired correctly, since a mismatch
 * fails with a ClassCastException at the cast.
 */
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

public final class DispatchCallback implements ResultCallback, InstanceFactory, EnabledCheck, SubscribeAction, ItemClickCallback, DescriptionAnnouncer, PreferenceAction, BooleanCallback, FailureListener, ITokenResponseHandler, SuccessListener, BillingResultListener {
    /**
     * Branch selector; the values tested in this class are 1, 3, 4, 6, 7, 9, 11, 12, 13, 16, 18
     * and 23, and anything else falls to the default branch of the method being called.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its required type depends on both kind and the method
     * called, e.g. a Constructor for construct with kind 4 but a Class for construct with any
     * other kind.
     */
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object construct() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 4 invokes a no-argument Constructor, and every other kind hands the Class held in
        // target to InstanceAllocator.
        switch (kind) {
            case 4:
                {
                    Constructor constructor = (Constructor) target;
                    Object instance = null;
                    try {
                        instance = constructor.newInstance(null);
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor)
                                + "' with no args", e);
                    } catch (InvocationTargetException e) {
                        // A failure thrown inside the constructor body is reported with its
                        // underlying cause rather than the reflective wrapper, so the trace points
                        // at the constructor's own code.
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
                        // Any exception from allocation is rewrapped with the class name and a
                        // hint listing ways to supply an instance for that type.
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
        // Parsing of the token HTTP response is delegated to the strategy held in target, and kind
        // is not consulted.
        return ((OAuth2Strategy) this.target).getTokenResultFromHttpResponse(httpResponse);
    }

    @Override
    public boolean isEnabled() {
        return ((FeatureFlag) this.target).enabled;
    }

    @Override
    public void subscribe(ResultEmitter emitter) throws IOException {
        int kind = this.kind;
        Object target = this.target;
        // Each branch reports one value through emitter.onSuccess. Only the default branch routes
        // exceptions to emitter.onError, so failures in the other branches propagate out of
        // subscribe to its caller.
        switch (kind) {
            case 6:
                {
                    TagEntity tagEntity = (TagEntity) target;
                    int pageSize = SettingsRepository.PAGE_SIZE;
                    AppDatabaseProvider.INSTANCE.getClass();
                    // The saved entity itself is emitted afterwards, so the subscriber receives
                    // the same instance that was stored.
                    AppDatabaseProvider.getDatabase().tagDao().save(tagEntity);
                    emitter.onSuccess(tagEntity);
                    return;
                }
            case 7:
                {
                    SettingsRepository settingsRepository = (SettingsRepository) target;
                    int pageSize = SettingsRepository.PAGE_SIZE;
                    settingsRepository.setLoading(true);
                    CopyOnWriteArrayList templates = settingsRepository.templateCache.templates;
                    // Copies the cached templates so that appending the archive entry leaves the
                    // shared CopyOnWriteArrayList unchanged.
                    ArrayList list = new ArrayList<>(templates);
                    TemplateRepository.instance.getClass();
                    list.add(TemplateRepository.archiveTemplate);
                    // Reuses sortIndex to hold a key count per template; e.g. a template with 5
                    // keys ends with sortIndex 5, and the archive entry gets the archived-key
                    // count instead.
                    for (TemplateEntity templateEntity : (ArrayList<TemplateEntity>) list) {
                        String displayName = templateEntity.getDisplayName();
                        FilterMode.Companion.getClass();
                        int count;
                        if (Equality.areEqual(displayName, TemplateFilter.ARCHIVE_NAME)) {
                            AppDatabaseProvider.INSTANCE.getClass();
                            Integer archivedCount = AppDatabaseProvider.getDatabase().keyDao().countArchived();
                            // A null count from the DAO is treated as 0.
                            if (archivedCount != null) {
                                count = archivedCount;
                            } else {
                                count = 0;
                            }
                        } else {
                            AppDatabaseProvider.INSTANCE.getClass();
                            // Keys for ordinary templates are counted by matching the template's
                            // display name.
                            Integer templateCount = AppDatabaseProvider.getDatabase().keyDao().countByTemplate(templateEntity.getDisplayName());
                            if (templateCount != null) {
                                count = templateCount;
                            } else {
                                count = 0;
                            }
                        }
                        templateEntity.sortIndex = count;
                    }
                    emitter.onSuccess(list);
                    return;
                }
            case 12:
                {
                    emitter.onSuccess(((ScanTask) target).call());
                    return;
                }
            case 16:
                {
                    ArrayList list = (ArrayList) target;
                    AppDatabaseProvider.INSTANCE.getClass();
                    AppDatabase database = AppDatabaseProvider.getDatabase();
                    // The work on the list runs inside one database transaction, and TRUE is
                    // emitted only after runInTransaction returns.
                    database.runInTransaction(new TaskRunnable(19, list, database));
                    emitter.onSuccess(Boolean.TRUE);
                    return;
                }
            default:
                {
                    try {
                        // Unlike the other branches, errors from reading the code are caught and
                        // delivered to the subscriber through onError.
                        emitter.onSuccess(((SmsCodeReader) target).call());
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                    return;
                }
        }
    }

    @Override
    public void onResult(Object result) {
        int kind = this.kind;
        Object target = this.target;
        // Forwards an activity or permission result: kinds 1 and 18 pass it to static handlers on
        // the target's class, 23 passes an album Uri, and every other kind passes a
        // storage-permission Boolean.
        switch (kind) {
            case 1:
                CameraPermissionRequestHandler.oO0OO0Oo((CameraPermissionRequestHandler) target, (Boolean) result);
                return;
            case 18:
                InstallCertActivityLauncher.oO0OOoO((InstallCertActivityLauncher) target, (ActivityResult) result);
                return;
            case 23:
                {
                    ((QRCodeScanActivity) target).onAlbumResult((Uri) result);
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
        Object target = this.target;
        // The click view and position are passed through unchanged to the handler chosen by kind,
        // with SortOrderDialog as the default.
        switch (kind) {
            case 3:
                ((SyncConfigPicker) target).onItemClick(view, position);
                return;
            case 11:
                {
                    ((FilterState) target).onItemClick(view, position);
                    return;
                }
            case 13:
                {
                    ((FillingAccessibilityService) target).onItemClick(view, position);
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
        // Uses the button's current content description as its tooltip text, so both carry the
        // same label.
        ViewTooltips.setTooltip(toggleButton, toggleButton.getContentDescription());
    }

    @Override
    public void openInputMethodSettings(Preference preference) {
        ((FillingSettingsFragment) this.target).openInputMethodSettings(preference);
    }

    /**
     * Posts the request body as gzip-compressed JSON and maps the outcome to a TransportResponse
     * holding a status code, an optional redirect URL and the next-request delay in milliseconds.
     */
    public TransportResponse doSend(TransportRequest request) throws IOException {
        CctBackend backend = (CctBackend) this.target;
        String apiKey = (String) request.apiKey;
        URL url = (URL) request.url;
        String tag = "CctTransportBackend";
        // Priority 4 is Log.INFO, so the URL is logged only when that level is enabled for the
        // tag.
        if (Log.isLoggable("TRuntime." + tag, 4)) {
            Log.i("TRuntime." + tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The 30000 ms connect timeout is fixed, while the read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here, so 301, 302 and 307 reach the status check below and
        // are returned to the caller with their Location header.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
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
                    // The batch is encoded straight into the gzip stream, and the flush pushes
                    // buffered text into it before close writes the gzip trailer.
                    jsonWriter.add(batch);
                    jsonWriter.finish();
                    jsonWriter.writer.flush();
                } catch (Throwable writeError) {
                    try {
                        gzipStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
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
        // Exceptions from reading the status code or the response body are not caught here and
        // reach the caller.
        int responseCode = connection.getResponseCode();
        Integer statusCode = responseCode;
        if (Log.isLoggable("TRuntime." + tag, 4)) {
            Log.i("TRuntime." + tag, String.format("Status Code: %d", statusCode));
        }
        TransportLog.debug(tag, "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.debug(tag, "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // For example, a 307 with a Location header yields code 307 together with that URL, and
        // the body is not read.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new TransportResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 code is returned without reading the body.
        if (responseCode != 200) {
            return new TransportResponse(responseCode, null, 0L);
        }
        InputStream inputStream = connection.getInputStream();
        try {
            // The body is unzipped only when the server declares it as gzip-encoded.
            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                inputStream = new GZIPInputStream(inputStream);
            }
            // Only the next-request delay is kept from the parsed body.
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
     * Removes only the first listener equal to the target observer, e.g. [a, b, a] minus a gives
     * [b, a]; when nothing matches, the result is an equal copy.
     */
    public void removeFirstMatch() {
        RegisteredObserver observer = (RegisteredObserver) this.target;
        // The new list is built under ListenerRegistry.LOCK and then published in place of the old
        // one, so code already holding the previous list sees it unchanged.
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
        // Acts only when the layout has more than two children; with three children, the child at
        // index 2 is the one checked.
        if (layout.getChildCount() > 2) {
            View childAt = layout.getChildAt(layout.getChildCount() - 1);
            // This is an exact class match, so subclasses of View such as TextView are left alone.
            if (childAt.getClass().equals(View.class)) {
                toolkit.ui.theme.ThemeManager.Companion.getClass();
                // The colour comes from the theme currently held by ThemeManager.
                childAt.setBackgroundColor(toolkit.ui.theme.ThemeManager.currentTheme.getValue().backgroundColor);
            }
        }
    }

    public void onBillingResult(com.android.billingclient.api.BillingResult billingResult) {
        ((BillingConnection) target).onBillingResult(billingResult);
    }

    @Override
    public void onBooleanResult(Object result) {
        ((DefaultOtpPresenter) this.target).onPermissionResult((Boolean) result);
    }

    @Override
    public void onFailure(Exception exception) {
        int kind = this.kind;
        Bundle noOptions = null;
        Object target = this.target;
        switch (kind) {
            case 9:
                {
                    ((GooglePlayOtpPresenter) target).onFailure(exception);
                    return;
                }
            default:
                {
                    // The callback may be unset, in which case the failure is dropped; otherwise
                    // it receives an outcome with a null result and the exception.
                    CallbackHolder holder = (TaskBridge) target;
                    TaskBridge.Companion companion = TaskBridge.Companion;
                    SwitchLambda callback = holder.callback;
                    if (callback != null) {
                        callback.invoke(new TaskOutcome(null, exception));
                    }
                    return;
                }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Here the target must be the callback itself, not a holder as in onFailure, and it
        // receives the raw result without a TaskOutcome wrapper.
        SwitchLambda callback = (SwitchLambda) this.target;
        TaskBridge.Companion companion = TaskBridge.Companion;
        callback.invoke(result);
    }
}
