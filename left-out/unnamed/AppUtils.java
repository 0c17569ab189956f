/*
 * Bundles several unrelated helpers in one class, whose two untyped slots, delegate and extra,
 * change meaning with the constructor or factory that built the instance. As a dialog builder,
 * createDialogBuilder fills both slots, the setters record buttons, message and icon, and
 * buildDialog (or show) creates, styles and returns the dialog once. Other roles are the
 * account-preference singleton from getInstance, the network and billing callbacks that forward to
 * a sink or future, and the database opener that guards with thread and file locks. The remaining
 * roles are a transport backend lookup read from manifest meta-data, a soft-reference dependency
 * cache, and a daily log uploader that prunes older files.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.BaseBundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

import app.dalsatix.passstore.R;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.theme.ThemeManager2;

/**
 * Every method casts delegate and extra back to the types its role expects, so a method called on
 * an instance built for another role fails at its first cast.
 */
public final class AppUtils implements ConnectionFactory, ServiceLoaderCallback, StringDecoder, XmlConstructor, KnownTypeRegistry, PurchaseUpdateListener {

    /**
     * Dialog background insets cached per screen class: insetsLarge when the smallest width is
     * 600dp or more, insetsSmall otherwise. buildDialog fills each one on first use, and the
     * cached Rect keeps the start/end order of the context that filled it.
     */
    public static Rect insetsSmall;
    public static Rect insetsLarge;
    /**
     * Shared account-preference instance, created lazily by getInstance with variant 0.
     */
    public static AppUtils instance;
    /**
     * Role-dependent primary slot, for example the dialog builder holder, the log directory, the
     * inner connection factory or the completer.
     */
    public Object delegate;
    /**
     * Role-dependent secondary slot. buildDialog sets it to null when it finishes, and
     * createBackend fills it lazily with the backend registry.
     */
    public Object extra;

    /**
     * Variant 8 keeps only the context for createBackend, leaving extra null so the registry is
     * built on first lookup; any other variant loads account preferences.
     */
    public AppUtils(Context context, int variant) {
        switch (variant) {
            case 8: {
                extra = null;
                delegate = context;
                break;
            }
            default: {
                // delegate holds the preference store and extra its account state;
                // clearPreferences later clears the store and sets extra to null.
                AccountPrefs accountPrefs = AccountPrefs.getInstance(context);
                delegate = accountPrefs;
                extra = accountPrefs.getAccountState();
                // Stored sign-in options are looked up under a key built from the default account
                // name, and only when such an account is recorded.
                String defaultAccount = accountPrefs.getString("defaultGoogleSignInAccount");
                if (!TextUtils.isEmpty(defaultAccount)) {
                    String rawOptions = accountPrefs.getString(AccountPrefs.buildKey("googleSignInOptions", defaultAccount));
                    if (rawOptions != null) {
                        try {
                            // The parsed options are not kept, and a malformed stored value only
                            // raises JSONException, which is ignored so construction still
                            // completes.
                            GoogleSignInOptions.oO0OO00(rawOptions);
                        } catch (JSONException e) {
                            // ignored
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Both collaborators are checked before storing; the name goes into extra and the builder into
     * delegate.
     */
    public AppUtils(String name, ClientBuilder builder, ClientKey key) {
        Preconditions.checkNotNull(builder, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(key, "Cannot construct an Api with a null ClientKey");
        this.extra = name;
        this.delegate = builder;
    }

    /**
     * Dependency-cache role: resolve calls the provider on a cache miss and reads entries from the
     * DependencyMap held in extra.
     */
    public AppUtils(Function1 provider) {
        this.delegate = provider;
        this.extra = new DependencyMap();
    }

    /**
     * The first argument goes into extra and the second into delegate, the reverse of the
     * three-argument form below.
     */
    public AppUtils(Object c, Object d) {
        extra = c;
        delegate = d;
    }

    /**
     * The flag is not read; the first argument goes into delegate and the second into extra, which
     * is how createFromStrings stores the string copy and the built descriptor.
     */
    public AppUtils(Object c, Object d, boolean flag) {
        this.delegate = c;
        this.extra = d;
    }

    public AppUtils() {
    }

    // Static methods

    public static AppUtils createDialogBuilder(Context context) {
        ThemeManager2.INSTANCE.getClass();
        int themeIdx = ThemeManager2.pendingThemeIndex;
        AppUtils appUtils = new AppUtils();
        appUtils.delegate = new DialogBuilderHolder(context, themeIdx);
        DialogParams params = new DialogParams();
        params.autoDismiss = true;
        params.checkedItem = -1;
        params.defaultIndex = -1;
        params.context = context;
        appUtils.extra = params;
        return appUtils;
    }

    /**
     * Only MaterialButton instances are restyled. Text and ripple colours come from the current
     * theme state, the fill is cleared to transparent, and all four corners get the same corner
     * shape.
     */
    public static void styleButton(Button button) {
        if (!(button instanceof MaterialButton)) return;
        MaterialButton btn = (MaterialButton) button;
        ThemeManager.instance.getClass();
        btn.setTextColor(ThemeManager.themeHolder.getState().textColor);
        btn.setRippleColor(ColorStateList.valueOf(ThemeManager.themeHolder.getState().rippleColor));
        btn.setBackgroundColor(0);
        ThemeDefaults.INSTANCE.getClass();
        com.google.android.material.shape.ShapeAppearanceModel.Builder builder = new com.google.android.material.shape.ShapeAppearanceModel.Builder();
        CornerShape corner = com.google.android.material.shape.ShapeAppearanceModel.oO0Oo00;
        builder.oO0OOO = corner;
        builder.oO0OooO0 = corner;
        builder.oO0OOOO0 = corner;
        builder.oO0OOOO = corner;
        btn.setShapeAppearanceModel(builder.build());
    }

    /**
     * Reads the four dialog background inset dimensions. In right-to-left layouts start and end
     * are swapped so the Rect holds physical left and right; for example start 24 and end 16 give
     * Rect(16, top, 24, bottom).
     */
    public static Rect getDialogInsets(Context context) {
        int start = context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start);
        int top = context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top);
        int end = context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end);
        int bottom = context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom);
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            return new Rect(end, top, start, bottom);
        }
        return new Rect(start, top, end, bottom);
    }

    /**
     * Uploads the most recent finished daily log and deletes older ones, holding the instance lock
     * throughout. delegate is the log directory and extra the bug-track provider. Sorting the
     * yyyyMMdd.log names puts them in date order, so the last name is the newest.
     */
    public static void deleteOldLogs(AppUtils appUtils) throws JSONException {
        synchronized (appUtils) {
            File logsDir = (File) appUtils.delegate;
            if (logsDir == null) return;
            // Returns with nothing done when the directory is missing, is not a directory, or is
            // empty.
            if (!logsDir.exists() || !((File) appUtils.delegate).isDirectory() || ((File) appUtils.delegate).list().length == 0) return;
            ArrayList<String> files = new ArrayList<>();
            for (String name : ((File) appUtils.delegate).list()) {
                files.add(name);
            }
            Collections.sort(files);
            String newest = files.get(files.size() - 1);
            int startIndex = files.size();
            Date today = Calendar.getInstance().getTime();
            String todayFileName = new SimpleDateFormat("yyyyMMdd").format(today) + ".log";
            // the current day's log is neither uploaded nor deleted
            if (newest.equals(todayFileName)) {
                // If today's log is the only file there is nothing to upload or delete; otherwise
                // the candidate becomes the file just before it, and startIndex excludes today's
                // log from deletion.
                if (files.size() < 2) return;
                newest = files.get(files.size() - 2);
                startIndex = files.size() - 1;
            }
            String content = LogFileReader.read(((File) appUtils.delegate).getAbsolutePath(), newest);
            String jsonStr = "";
            // When building the JSON fails, jsonStr keeps its initial value and the emptiness
            // check below decides whether any upload is attempted.
            try {
                JSONObject obj = new JSONObject();
                obj.put("type", "id");
                obj.put("error", content);
                jsonStr = obj.toString();
            } catch (Exception e) {
                // ignored
            }
            BugTrackProvider tracked = (BugTrackProvider) appUtils.extra;
            tracked.getClass();
            BugTrackHolder holder = BugTrackProvider.holder;
            holder.getClass();
            boolean didHandle;
            // didHandle is true only when there is a payload, the message service is present, and
            // it returns a non-empty reply whose "success" field is true.
            if (!StringBytes.isNullOrEmpty(jsonStr)) {
                BugTrackMessageService service = (BugTrackMessageService) holder.service;
                if (service != null) {
                    String result = null;
                    try {
                        byte[] encoded = StringBytes.toBytes(jsonStr);
                        // Any Throwable from the upload is swallowed and leaves result null, so it
                        // counts as a failed upload.
                        result = service.logCollect(encoded);
                    } catch (Throwable e) {
                        // ignored
                    }
                    if (!StringBytes.isNullOrEmpty(result)) {
                        // A reply that is not valid JSON or has no "success" key throws
                        // JSONException out of this method before any file is deleted.
                        JSONObject obj = new JSONObject(result);
                        didHandle = (Boolean) obj.get("success");
                    } else {
                        didHandle = false;
                    }
                } else {
                    didHandle = false;
                }
            } else {
                didHandle = false;
            }
            // a log whose upload failed is kept
            if (!didHandle) {
                // Shrinking the range keeps the candidate file for a later attempt. With files A <
                // B < today: success deletes A and B, failure deletes only A.
                startIndex--;
            }
            // Deletes every file whose sorted index is below startIndex; today's log always sits
            // at or above that index.
            for (int i = 0; i < startIndex; i++) {
                String fileName = files.get(i);
                new File((File) appUtils.delegate, fileName).delete();
            }
        }
    }

    /**
     * Turns each string into a ByteString2: it is written into the shared buffer, one leading byte
     * is read off and dropped, and the remaining buffer.size bytes are drained, leaving the buffer
     * empty for the next string. Returns null after logging if an IOException occurs.
     */
    public static AppUtils createFromStrings(String... strings) {
        AppUtils descriptor;
        try {
            if (false) {
                throw new IOException();
            }
            ByteString2[] byteStrings = new ByteString2[strings.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < strings.length; i++) {
                Utf8Writer.writeString(buffer, strings[i]);
                buffer.readByte();
                byteStrings[i] = buffer.readByteString(buffer.size);
            }
            // The array is cloned (a shallow copy) so later changes to the caller's array do not
            // reach the stored names.
            String[] clone = (String[]) strings.clone();
            DescriptorPool.DEFAULT.getClass();
            descriptor = new AppUtils(clone, DescriptorBuilder.build(byteStrings), false);
            return descriptor;
        } catch (IOException e) {
            IoErrorLogger.logError(e);
            return null;
        }
    }

    /**
     * Lazily creates the shared instance from the application context rather than the caller's
     * context; the first call decides how it is built and later calls return it.
     */
    public static synchronized AppUtils getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        synchronized (AppUtils.class) {
            if (instance == null) {
                instance = new AppUtils(applicationContext, 0);
            }
            return instance;
        }
    }

    // Instance methods / interface implementations

    @Override
    public boolean validateAndSaveTag(TextInputLayout layout, Editable text) {
        String tagName = String.valueOf(text);
        TagValidation.INSTANCE.getClass();
        if (tagName.length() == 0 || tagName.length() > 50) {
            layout.setError(
                ResourceStrings.getString(R.string.error_tag_length_invalid));
            return false;
        }
        DatabaseProvider.INSTANCE.getClass();
        DatabaseProvider.current.tagRepository.insertTag(tagName).subscribe(new TagInsertObserver((Context) this.delegate, (CaseInvoker) this.extra));
        return true;
    }

    public DialogOptions buildDialog() {
        DialogBuilderHolder holder = (DialogBuilderHolder) this.delegate;
        DialogParams params = (DialogParams) this.extra;
        Context context = params.context;
        ListAdapterBase adapter;
        // List dialogs: single choice takes priority over multi choice when picking the row
        // layout, and only multi choice uses the adapter that also receives the params.
        if (params.items != null) {
            int layout;
            if (params.singleChoice) {
                layout = R.layout.select_dialog_singlechoice_material;
            } else if (params.multiChoice) {
                layout = R.layout.select_dialog_multichoice_material;
            } else {
                layout = R.layout.select_dialog_item_material;
            }
            if (params.multiChoice) {
                adapter = new MultiChoiceAdapter(params, params.context, layout, params.items);
            } else {
                adapter = new ListAdapterBase(context, layout, params.items);
            }
            boolean allowsContextMenu = true;
            // invertColors is set whenever the context is a BaseActivity that does not fit system
            // windows; any other context keeps normal colours.
            if (context instanceof BaseActivity) {
                allowsContextMenu = ((BaseActivity) context).shouldFitSystemWindows();
            }
            ThemeManager.instance.getClass();
            int primaryColor = ThemeManager.themeHolder.getState().primaryTextDefault;
            adapter.textColor = primaryColor;
            adapter.invertColors = !allowsContextMenu;
            DialogInterface.OnClickListener listener = params.itemClickListener;
            // The item listener is handed to the underlying builder and also kept in the params,
            // where the list setup below checks it.
            holder.params.adapter = adapter;
            holder.params.onClickListener = listener;
            ((DialogParams) this.extra).itemClickListener = listener;
        } else if (params.inputHandler != null) {
            View customView = View.inflate(params.context, R.layout.dialog_item_edit_single_value, null);
            this.applyDialogPadding(customView);
            EditText etValue = (EditText) customView.findViewById(R.id.et_value);
            ThemeManager.instance.getClass();
            int textColor = ThemeManager.themeHolder.getState().primaryTextDefault;
            etValue.setTextColor(textColor);
            params.inputHandler.setupTagInput(etValue, (TextInputLayout) customView.findViewById(R.id.text_input_layout));
        }
        // create() is called before any lookup so the content views and buttons looked up below
        // already exist when the dialog has not been shown yet.
        DialogOptions dialog = holder.create();
        dialog.create();
        DialogParams shownParams = (DialogParams) this.extra;
        Context context1 = shownParams.context;
        // The positive button (id -1) gets TagClickListener, bound to the field, layout and
        // dialog, but only when all three views were found. A FocusShowRunnable is then posted on
        // the field to run 100 ms later.
        if (shownParams.inputHandler != null) {
            EditText etValue = (EditText) dialog.findViewById(R.id.et_value);
            TextInputLayout layout = (TextInputLayout) dialog.findViewById(R.id.text_input_layout);
            View positiveButton = dialog.getButton(-1);
            if (positiveButton != null && etValue != null && layout != null) {
                positiveButton.setOnClickListener(new TagClickListener(shownParams, etValue, layout, dialog));
                int z = KeyboardUtils.ZERO;
                etValue.postDelayed(new FocusShowRunnable(etValue, 0), 100L);
            }
        }
        // Item clicks go to the item listener if one is set, otherwise to the multi-choice
        // listener; the list view only exists for dialogs that have items.
        AlertController$RecycleListView listView = dialog.alert.listView;
        if (listView != null) {
            if (shownParams.itemClickListener != null) {
                listView.setOnItemClickListener(new ItemClickListener(1, shownParams, dialog));
            } else if (shownParams.multiChoiceListener != null) {
                listView.setOnItemClickListener(new ItemClickListener2(shownParams, listView, dialog, 1));
            }
            // Choice mode 1 is single and 2 is multiple; multi-choice lists also get 16dp of
            // bottom padding.
            if (shownParams.singleChoice) {
                listView.setChoiceMode(1);
            } else if (shownParams.multiChoice) {
                listView.setChoiceMode(2);
                listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(), listView.getPaddingRight(), KeyboardUtils.dpToPx(16.0f));
            }
            // checkedItem defaults to -1, meaning nothing is pre-checked or scrolled to.
            int s = shownParams.checkedItem;
            if (s > -1) {
                listView.setItemChecked(s, true);
                listView.setSelection(s);
            }
            // Gives the adapter a reference back to its list view when it is a ListAdapterBase.
            ListAdapter innerAdapter = listView.getAdapter();
            if (innerAdapter instanceof ListAdapterBase) {
                ((ListAdapterBase) innerAdapter).listView = listView;
            }
        }
        // With auto-dismiss off, each visible button whose listener was recorded gets a
        // DialogButtonListener set directly on the button (ids -1, -2 and -3 are positive,
        // negative and neutral). Each recorded listener is cleared after use so it is attached
        // only once.
        if (!shownParams.autoDismiss) {
            View buttonPanel = dialog.findViewById(R.id.buttonPanel);
            if (buttonPanel != null && buttonPanel.getVisibility() == View.VISIBLE) {
                View btnPos = dialog.getButton(-1);
                DialogInterface.OnClickListener clickListener0 = shownParams.positiveListener;
                if (clickListener0 != null && btnPos != null) {
                    shownParams.positiveListener = null;
                    btnPos.setOnClickListener(new DialogButtonListener(clickListener0, dialog, 0));
                }
                View btnNeg = dialog.getButton(-2);
                DialogInterface.OnClickListener clickListener1 = shownParams.negativeListener;
                if (clickListener1 != null && btnNeg != null) {
                    shownParams.negativeListener = null;
                    btnNeg.setOnClickListener(new DialogButtonListener(clickListener1, dialog, 1));
                }
                View btnNeutral = dialog.getButton(-3);
                DialogInterface.OnClickListener clickListener2 = shownParams.neutralListener;
                if (clickListener2 != null && btnNeutral != null) {
                    shownParams.neutralListener = null;
                    btnNeutral.setOnClickListener(new DialogButtonListener(clickListener2, dialog, 2));
                }
            }
        }
        // Any show listener is removed, and the dismiss listener comes from the params, which may
        // be null.
        dialog.setOnShowListener(null);
        dialog.setOnDismissListener(shownParams.dismissListener);
        ThemeManager.instance.getClass();
        // Background styling is skipped for transparent themes or when the dialog has no window.
        if (ThemeManager.themeHolder.getState().transparent || dialog.getWindow() == null) {
            // skip styling
        } else {
            com.google.android.material.shape.ShapeAppearanceModel builder = new com.google.android.material.shape.ShapeAppearanceModel();
            boolean g;
            // The elevation overlay follows the theme attribute only when the theme uses
            // transparency; otherwise it is always enabled.
            if (ThemeManager.themeHolder.getState().shouldUseTransparency()) {
                g = ThemeAttrs.getBoolean(context1, R.attr.elevationOverlayEnabled, false);
            } else {
                g = true;
            }
            ElevationOverlay overlay = new ElevationOverlay(g,
                ThemeManager.themeHolder.getState().shadowColor,
                ThemeManager.themeHolder.getState().shadowRadius,
                ThemeManager.themeHolder.getState().shadowOffset,
                context1.getResources().getDisplayMetrics().density);
            ShapeDrawableState drawableState = new ShapeDrawableState(builder, overlay);
            com.google.android.material.shape.MaterialShapeDrawable styledDrawable = new com.google.android.material.shape.MaterialShapeDrawable(drawableState);
            View dialogContent = dialog.getWindow().getDecorView();
            WeakHashMap viewCache = ViewCompatCache.cache;
            // The shape drawable takes the decor view's current elevation so its shadow and
            // overlay match the window.
            styledDrawable.oO0OoO(ViewCompatCache.ElevationApi.getElevation(dialogContent));
            ThemeManager2.INSTANCE.getClass();
            // Corners use the theme's small radius, and the fill is the theme background colour.
            com.google.android.material.shape.ShapeAppearanceModel radius = styledDrawable.oO0OooO.shapeModel.oO0OO00(ThemeManager2.smallRadius);
            styledDrawable.setShapeAppearanceModel(radius);
            ColorStateList bg = ColorStateList.valueOf(ThemeManager.themeHolder.getState().backgroundColor);
            styledDrawable.oO0OoOO(bg);
            Rect insets;
            // The inset cache is chosen by the 600dp smallest-width split, and each cache is
            // filled on first use from getDialogInsets.
            if (context1.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
                insets = insetsLarge;
                if (insets == null) {
                    insets = getDialogInsets(context1);
                    insetsLarge = insets;
                }
            } else {
                insets = insetsSmall;
                if (insets == null) {
                    insets = getDialogInsets(context1);
                    insetsSmall = insets;
                }
            }
            // Wrapping the shape in an InsetDrawable keeps the standard margin between the visible
            // dialog and the screen edges.
            InsetDrawable inset = new InsetDrawable(styledDrawable, insets.left, insets.top, insets.right, insets.bottom);
            dialog.getWindow().setBackgroundDrawable(inset);
        }
        // A pre-draw listener on the content view lets DialogLayoutAdjuster act once layout is
        // known.
        View contentView = dialog.findViewById(android.R.id.content);
        if (contentView != null) {
            contentView.getViewTreeObserver().addOnPreDrawListener(
                new DialogLayoutAdjuster(shownParams, contentView, dialog));
        }
        // Clearing extra makes this builder single-use; a later call that reads the params fails.
        this.extra = null;
        return dialog;
    }

    /**
     * Forwards an I/O failure for the request handle in extra to the sink in delegate. Anything
     * the sink throws is reported and printed but not rethrown.
     */
    @Override
    public void onIoError(IOException e) {
        try {
            RequestHandle req = (RequestHandle) this.extra;
            ErrorSinkImpl sink = (ErrorSinkImpl) this.delegate;
            sink.onError(req, e);
        } catch (Throwable t) {
            ErrorHelperUtil.report(t);
            t.printStackTrace();
        }
    }

    /**
     * Parses the response with the handle in extra. On a parse failure the error goes to onError
     * and the method returns, so onSuccess never sees a failed parse. Errors thrown by either sink
     * callback are reported and printed but not passed on.
     */
    @Override
    public void onResponse(CloneableMarker request, ResponseData response) {
        ErrorSinkImpl sink = (ErrorSinkImpl) this.delegate;
        RequestHandle handle = (RequestHandle) this.extra;
        ResponseResult result;
        try {
            result = handle.parse(response);
        } catch (Throwable t) {
            ErrorHelperUtil.report(t);
            try {
                sink.onError(handle, t);
            } catch (Throwable t2) {
                ErrorHelperUtil.report(t2);
                t2.printStackTrace();
            }
            return;
        }
        try {
            sink.onSuccess(handle, result);
        } catch (Throwable t) {
            ErrorHelperUtil.report(t);
            t.printStackTrace();
        }
    }

    @Override
    public void setupTagInput(EditText editText, TextInputLayout inputLayout) {
        inputLayout.setHint(R.string.hint_tag_name);
        InputErrorHelper helper = new InputErrorHelper(editText);
        helper.setMaxLength(20);
    }

    /**
     * Completes the pending future in delegate with the reconnect result first; a failure there is
     * logged so listeners are still notified. The state listener is then notified on the main
     * thread: directly when already on it, otherwise by posting to mainHandler. Nothing is
     * dispatched when no state listener is set.
     */
    @Override
    public void onReconnectFinished(com.android.billingclient.api.oO0OO00 result) {
        ErrorReporter.logDebug("BillingClient", "Reconnection finished with result: " + result.oO0OO00);
        try {
            FutureCompleter completer = (FutureCompleter) this.delegate;
            completer.set(result);
        } catch (Throwable t) {
            ErrorReporter.logError("BillingClient", "Exception setting completer.", t);
        }
        ReconnectState listener = (ReconnectState) this.extra;
        if (listener.stateListener != null) {
            DispatchRunnable4 task = new DispatchRunnable4(4, this, result);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
                return;
            }
            listener.mainHandler.post(task);
        }
    }

    /**
     * Opens a connection through the inner factory in delegate using the DatabaseConfig in extra.
     * ":memory:" is passed through unchanged, and any other name is resolved to the app's database
     * path.
     */
    @Override
    public SqlConnection openDatabase(String s) {
        DatabaseConfig config = (DatabaseConfig) this.extra;
        String resolvedName = s.equals(":memory:") ? s
            : config.configuration.context.getDatabasePath(s).getAbsolutePath();

        boolean lockFailed = false;
        // A cross-process file lock is used only for the first, unconfigured open of a file
        // database. During configuration the flag is false, so a nested open does not try to take
        // the file lock again.
        boolean needsCrossProcess = !config.isConfigured && !config.isConfiguring && !resolvedName.equals(":memory:");
        ConnectionLock lock = new ConnectionLock(resolvedName, needsCrossProcess);

        // Lock order is the thread lock, then the file lock, then the open. The file lock's
        // channel is closed in the finally block below before the thread lock is released.
        ReentrantLock outerLock = lock.threadLock;
        outerLock.lock();
        Releasable fileLock = lock.fileLock;
        try {
            if (fileLock != null) {
                try {
                    fileLock.lock();
                } catch (Throwable t) {
                    // only a failed file lock is reported as an open failure
                    lockFailed = true;
                    throw t;
                }
            }
            SqlConnection connection;
            try {
                // isConfiguring is set while the creation callbacks run. Because ReentrantLock
                // lets the same thread in again, a nested open from those callbacks reaches this
                // check and throws instead of recursing.
                if (!config.isConfiguring) {
                    connection = ((ConnectionFactory) this.delegate).openDatabase(resolvedName);
                    if (!config.isConfigured) {
                        try {
                            config.isConfiguring = true;
                            DatabaseCallbacks.onCreate(config, connection);
                        } finally {
                            // Reset in finally so a failing creation callback does not leave later
                            // opens rejected as recursive.
                            config.isConfiguring = false;
                        }
                    } else {
                        DatabaseCallbacks.onOpen(connection);
                        JournalMode mode = config.resolveConfiguration().journalMode;
                        // Already-configured databases run the open callbacks, then set
                        // synchronous to NORMAL under write-ahead logging and FULL otherwise, then
                        // call the open delegate.
                        if (mode == JournalMode.WRITE_AHEAD_LOGGING) {
                            SqlExecutor.execute(connection, "PRAGMA synchronous = NORMAL");
                        } else {
                            SqlExecutor.execute(connection, "PRAGMA synchronous = FULL");
                        }
                        config.getOpenDelegate().onOpen(connection);
                    }
                } else {
                    throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                }
            } finally {
                if (fileLock != null) {
                    FileChannel channel = (FileChannel) fileLock.channel;
                    if (channel != null) {
                        try {
                            channel.close();
                        } finally {
                            // The channel reference is cleared even if close() throws, so it is
                            // not closed twice.
                            fileLock.channel = null;
                        }
                    }
                }
            }
            return connection;
        } catch (Throwable t) {
            // Only a failed file lock is wrapped with the path-naming message; every other
            // Throwable is rethrown unchanged through sneakyThrow.
            if (lockFailed) {
                throw new IllegalStateException("Unable to open database '" + resolvedName + "'. Was a proper path / name used in Room's database builder?", t);
            }
            throw sneakyThrow(t);
        } finally {
            outerLock.unlock();
        }
    }

    /**
     * Same flow as onReconnectFinished, except the future is completed with a fixed constant
     * result and an IndexedRunnable carries the notification.
     */
    @Override
    public void onReconnectFailed() {
        ErrorReporter.logDebug("BillingClient", "Reconnection attempt failed.");
        try {
            FutureCompleter completer = (FutureCompleter) this.delegate;
            completer.set(com.android.billingclient.api.oO0OO0O.oO0OOo0);
        } catch (Throwable t) {
            ErrorReporter.logError("BillingClient", "Exception setting completer.", t);
        }
        ReconnectState listener = (ReconnectState) this.extra;
        if (listener.stateListener != null) {
            IndexedRunnable task = new IndexedRunnable(14, this);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
                return;
            }
            listener.mainHandler.post(task);
        }
    }

    public void setIconResId(int s) {
        DialogBuilderHolder holder = (DialogBuilderHolder) this.delegate;
        holder.params.iconId = s;
    }

    /**
     * Makes the dialog non-cancelable.
     */
    public void disableCancelable() {
        DialogBuilderHolder holder = (DialogBuilderHolder) this.delegate;
        holder.params.cancelable = false;
    }

    public void setButtonById(int textResId, DialogInterface.OnClickListener clickListener) {
        String text = ResourceStrings.getString(textResId);
        this.setButton(text, clickListener);
    }

    /**
     * Installs the resolved string as the negative button text with no listener. With auto-dismiss
     * off it also clears any recorded negativeListener, so buildDialog attaches nothing to that
     * button.
     */
    public void setTitleRes(int titleId) {
        String title = ResourceStrings.getString(titleId);
        DialogBuilderHolder holder = (DialogBuilderHolder) this.delegate;
        holder.setNegativeButton(title, null);
        DialogParams params = (DialogParams) this.extra;
        if (!params.autoDismiss) {
            params.negativeListener = null;
        }
    }

    public void setMessage(CharSequence message) {
        DialogBuilderHolder holder = (DialogBuilderHolder) this.delegate;
        holder.params.message = message;
    }

    /**
     * Passes applyInsets a fresh copy of the stored padding, so whatever it does to that object
     * leaves the base values unchanged for later inset dispatches.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InsetsHandler builder = (InsetsHandler) this.delegate;
        InsetsState padding = (InsetsState) this.extra;
        InsetsState paddingCopy = new InsetsState();
        paddingCopy.start = padding.start;
        paddingCopy.top = padding.top;
        paddingCopy.end = padding.end;
        paddingCopy.bottom = padding.bottom;
        return builder.applyInsets(view, insets, paddingCopy);
    }

    /**
     * A theme padding of 0 selects the defaults: 10dp added to the existing top and bottom
     * padding, and 20dp replacing left and right. A non-zero value z is used for both, so z = 12
     * gives left and right of 12 and adds 12 to top and bottom.
     */
    public void applyDialogPadding(View view) {
        ThemeManager.instance.getClass();
        int z = ThemeManager.themeHolder.getState().padding;
        int paddingStart;
        if (z == 0) {
            paddingStart = KeyboardUtils.dpToPx(10.0f);
        } else {
            paddingStart = z;
        }
        int start;
        if (z == 0) {
            start = KeyboardUtils.dpToPx(20.0f);
        } else {
            start = z;
        }
        view.setPadding(start, view.getPaddingTop() + paddingStart, start, view.getPaddingBottom() + paddingStart);

        DialogBuilderHolder holder = (DialogBuilderHolder) this.delegate;
        holder.setView(view);
    }

    /**
     * Sets the positive button. With auto-dismiss off the listener is also recorded so buildDialog
     * can attach it directly to the button.
     */
    public void setButton(CharSequence buttonText, DialogInterface.OnClickListener clickListener) {
        DialogParams params = (DialogParams) this.extra;
        params.getClass();
        DialogBuilderHolder holder = (DialogBuilderHolder) this.delegate;
        holder.setPositiveButton(buttonText, clickListener);
        DialogParams param = (DialogParams) this.extra;
        if (!param.autoDismiss) {
            param.positiveListener = clickListener;
        }
    }

    @Override
    public boolean isOpen() {
        return ((ConnectionFactory) this.delegate).isOpen();
    }

    /**
     * Builds the dialog, consuming the params, and shows it. Any Exception from show() is
     * discarded, so a dialog that cannot be shown produces no error.
     */
    public void show() {
        DialogOptions dialog = this.buildDialog();
        try {
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * On the first call, builds a registry from the meta-data of the TransportBackendDiscovery
     * service and caches it in extra, empty if no meta-data is found. Each "backend:<class>" entry
     * holds a comma-separated list of names. For example "backend:x.Factory" = "cct, b" maps cct
     * and b to x.Factory, skipping blank names; a name listed twice keeps whichever entry the key
     * iteration reaches last.
     */
    public CctBackendFactory createBackend(String backendName) {
        if (this.extra == null) {
            Context context = (Context) this.delegate;
            BaseBundle metaData = null;
            try {
                PackageManager pm = context.getPackageManager();
                if (pm == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metaData = null;
                } else {
                    ComponentName componentName = new ComponentName(context, TransportBackendDiscovery.class);
                    ServiceInfo serviceInfo = pm.getServiceInfo(
                        componentName, PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metaData = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metaData = null;
            }
            Map<String, String> registry;
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                registry = Collections.emptyMap();
            } else {
                registry = new HashMap<>();
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        String[] parts = ((String) value).split(",", -1);
                        for (String part : parts) {
                            String trimmed = part.trim();
                            if (!trimmed.isEmpty()) {
                                registry.put(trimmed, key.substring("backend:".length()));
                            }
                        }
                    }
                }
            }
            this.extra = registry;
        }
        // An unknown name returns null. Otherwise the class is loaded and built through its
        // no-argument constructor; reflection failures are logged and also give null.
        String className = (String) ((Map<?, ?>) this.extra).get(backendName);
        if (className == null) return null;
        try {
            Class<?> cls = Class.forName(className);
            Class<? extends CctBackendFactory> factoryClass = cls.asSubclass(CctBackendFactory.class);
            Constructor<? extends CctBackendFactory> ctor = factoryClass.getDeclaredConstructor();
            return ctor.newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e);
        }
        return null;
    }

    /**
     * Looks up the holder for the key's id and returns the cached value. If the soft reference is
     * empty or was cleared under memory pressure, it locks that holder, checks again, and builds
     * the value with the provider in delegate, so concurrent callers build it at most once per
     * clearing.
     */
    @Override
    public DefaultBinder resolve(DependencyKey dependencyKey) {
        DependencyMap map = (DependencyMap) this.extra;
        Holder wrapper = (Holder) map.get(((KeyProvider) dependencyKey).getKey());
        Object cached = wrapper.ref.get();
        if (cached == null) {
            synchronized (wrapper) {
                Object recheck = wrapper.ref.get();
                if (recheck == null) {
                    Function1 provider = (Function1) this.delegate;
                    Wrapper newWrapper = new Wrapper((DefaultBinder) provider.invoke(dependencyKey));
                    wrapper.ref = new SoftReference<Object>(newWrapper);
                    cached = newWrapper;
                } else {
                    cached = recheck;
                }
            }
        }
        // cached still holds the wrapper strongly, so the value cannot be collected between the
        // check and this read.
        return ((Wrapper) cached).value;
    }

    /**
     * Clears every stored preference while holding the store's write lock; apply() writes to disk
     * asynchronously. The cached account state in extra is then cleared.
     */
    public synchronized void clearPreferences() {
        AccountPrefs prefs = (AccountPrefs) this.delegate;
        ReentrantLock writeLock = prefs.lock;
        writeLock.lock();
        try {
            prefs.preferences.edit().clear().apply();
        } finally {
            writeLock.unlock();
        }
        this.extra = null;
    }

    /**
     * Because of erasure the cast is unchecked, so a checked Throwable is rethrown as-is without
     * being wrapped. The RuntimeException return type lets callers write "throw sneakyThrow(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
