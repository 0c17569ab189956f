/*
 * Packs many unrelated roles into one final class: the int type set by each constructor decides
 * what the three untyped slots primary, secondary and tertiary hold. Each method casts those slots
 * back to the types one particular constructor stored, so it may only be called on a holder built
 * for that role. The roles include a lazily created shared startup-component initializer, a map of
 * active resource references drained by a background cleanup task, and image header probes over a
 * rewindable file descriptor. Others are a bit-level decoder for general-purpose fields, camera
 * setup helpers, OAuth login dispatch, an acquire/release counter and callback wrappers that track
 * a disposable. Methods that touch shared maps or counters synchronize on the holder itself, while
 * the static singleton is guarded by lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.cloudsync.core.platform.oauth.OAuthActivity;
import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.input.BaseKeyboardView;
import app.dalsatix.passstore.module.input.LatinKeyboardView;

import com.baidu.oauth.sdk.view.WebViewActivity;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import toolkit.ui.widget.AppLottieView;
import toolkit.ui.widget.CheckableImageButton;

public final class MultiTypeHolder implements DataLoader, InstanceProvider, OrientationReader, SourceProvider, DrawableTransformer, ImageTypeReader, ResultCallback {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * holder to other threads; getInstance only ever stores a type-1 startup initializer here.
     */
    public static volatile MultiTypeHolder instance;
    /**
     * Class-wide monitor guarding the first creation of instance, separate from the per-holder
     * monitor used by the synchronized methods.
     */
    public static final Object lock = new Object();
    // Selects which role this shared holder plays.
    public final int type;
    /**
     * Role-specific slots. For example, for type 10 primary is the buffer pool, secondary the
     * parser list and tertiary the descriptor rewinder; for type 9 they are the bit field, parse
     * state and output buffer.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Type 0: primary is the factory that createTask calls, secondary the callback passed on to
     * each ProcessHolder, and tertiary the key. The reflective type for ProcessHolder,
     * parameterized by a type parameter bounded by Object, is built inside a try; any Throwable
     * there is swallowed, leaving pluginType null, and the key is still created with the class
     * reference.
     */
    public MultiTypeHolder(String s, ValueFactory factory, ValueCallback callback) {
        this.type = 0;
        this.primary = factory;
        this.secondary = callback;
        ClassRef pluginClass = ReflectionHelper.getOrCreateKotlinClass(ProcessHolder.class);
        TypeRef pluginType = null;
        try {
            TypeProjectionFactory projections = TypeProjection.COMPANION;
            ClassRef holderClass = ReflectionHelper.getOrCreateKotlinClass(MultiTypeHolder.class);
            Variance variance = Variance.INVARIANT;
            ReflectionHelper.factory.getClass();
            TypeParameterRef parameter = new TypeParameterRef(holderClass);
            ReflectionHelper.setUpperBounds(parameter, ReflectionHelper.typeOf(Object.class));
            List list = Collections.EMPTY_LIST;
            TypeRef parameterType = new TypeRef(parameter, list, 0);
            projections.getClass();
            pluginType = ReflectionHelper.parameterizedTypeOf(ProcessHolder.class, TypeProjectionFactory.invariant(parameterType));
        } catch (Throwable th) {
        }
        this.tertiary = new ResourceBox(s, new KTypeImplHolder(pluginClass, pluginType));
    }

    /**
     * Type 8: getSink and getSource hand out these wrappers around the task's own streams, and
     * cancel reaches the task through tertiary; the -1L and true arguments are passed through
     * unchanged to both wrappers.
     */
    public MultiTypeHolder(TaskHolder taskHolder) {
        this.type = 8;
        this.tertiary = taskHolder;
        CancelableTask task = (CancelableTask) taskHolder.task;
        this.primary = new SinkImpl(taskHolder, task.getStreams().getSink(), -1L, true);
        this.secondary = new SourceImpl(taskHolder, task.getStreams().getSource(), -1L, true);
    }

    /**
     * Stores the three objects verbatim under a caller-chosen type; toString's type-17 branch
     * expects all three slots to hold strings.
     */
    public MultiTypeHolder(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Type 15: primary dispatches lifecycle events, secondary posts to the main thread, and
     * tertiary starts null and later holds the most recent task posted by postAtFront.
     */
    public MultiTypeHolder(LifecycleHost host) {
        this.type = 15;
        this.primary = new EventRegistry(host);
        this.secondary = new Handler(Looper.getMainLooper());
    }

    /**
     * Type 18: primary is the name printed before the braces; secondary is the head sentinel that
     * toString walks from, and tertiary starts at that same node.
     */
    public MultiTypeHolder(String str) {
        this.type = 18;
        Node node = new Node();
        this.secondary = node;
        this.tertiary = node;
        this.primary = str;
    }

    /**
     * Type 11: keyboardPreview builds its preview from these two; tertiary is not set here and is
     * read only when a preview's listener fires.
     */
    public MultiTypeHolder(LatinKeyboardView keyboardView, KeyEntity keyEntity) {
        this.type = 11;
        this.primary = keyboardView;
        this.secondary = keyEntity;
    }

    /**
     * Type 3 leaves every slot null. Any other type builds an active-resource tracker: primary
     * maps keys to references, secondary is the queue those references are created with, and a
     * single-thread executor runs a cleanup task given this holder. tertiary, the listener
     * onReferenceReleased notifies, is not set by this constructor.
     */
    public MultiTypeHolder(int i) {
        this.type = i;
        switch (i) {
            case 3:
                return;
            default:
                Executor executorNewSingleThreadExecutor = Executors.newSingleThreadExecutor(new ActiveThreadFactory());
                this.primary = new HashMap();
                this.secondary = new ReferenceQueue();
                // The cleanup task starts right away, so the map and queue are assigned before
                // execute is called.
                executorNewSingleThreadExecutor.execute(new CleanupTask(0, this));
                return;
        }
    }

    /**
     * Type 4 keeps the given context itself, which configureCamera uses to reach the window
     * manager. Any other type becomes a startup initializer: tertiary holds the application
     * context, secondary collects discovered component classes, and primary maps each initialized
     * class to the component it created.
     */
    public MultiTypeHolder(Context context, int i) {
        this.type = i;
        switch (i) {
            case 4:
                this.primary = context;
                return;
            default:
                this.tertiary = context.getApplicationContext();
                this.secondary = new HashSet();
                this.primary = new HashMap();
                return;
        }
    }

    /**
     * Type 5: secondary counts outstanding acquisitions from zero and tertiary is the blocked
     * flag, starting false; tryAcquire and release work on these two.
     */
    public MultiTypeHolder(Blocker blocker) {
        this.type = 5;
        this.primary = blocker;
        this.secondary = new AtomicInteger(0);
        this.tertiary = new AtomicBoolean(false);
    }

    /**
     * Type 13: an int-keyed sparse array, a main-thread handler and the dispatcher.
     */
    public MultiTypeHolder(ActionDispatcher dispatcher) {
        this.type = 13;
        this.primary = new SparseArray();
        this.secondary = new Handler(Looper.getMainLooper());
        this.tertiary = dispatcher;
    }

    /**
     * Type 14: wraps resultCallback; the disposable that attach later puts in secondary is kept in
     * the callback holder's set until onSuccess or onError removes it.
     */
    public MultiTypeHolder(CallbackHolder callbackHolder, ResultCallback resultCallback) {
        this.type = 14;
        this.tertiary = callbackHolder;
        this.primary = resultCallback;
    }

    /**
     * Type 9: secondary holds the mutable bit position and current encoding, and tertiary is the
     * output buffer that parseSegment reuses and clears on each call.
     */
    public MultiTypeHolder(BitField bits) {
        this.type = 9;
        this.secondary = new ParsingState();
        this.tertiary = new StringBuilder();
        this.primary = bits;
    }

    /**
     * Type 16: state.value is snapshotted into tertiary here, and hasPendingValue compares the
     * live value against this snapshot; secondary links to an enclosing holder or is null.
     */
    public MultiTypeHolder(ValueState state, MultiTypeHolder parent) {
        this.type = 16;
        this.primary = state;
        this.secondary = parent;
        this.tertiary = state.value;
    }

    /**
     * Type 10: both arguments are null-checked before storing, and the descriptor is wrapped in a
     * rewinder so every parser in the list can read the file from the start.
     */
    public MultiTypeHolder(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, BufferPool byteArrayPool) {
        this.type = 10;
        Checks.checkNotNull(byteArrayPool, "Argument must not be null");
        this.primary = byteArrayPool;
        Checks.checkNotNull(arrayList, "Argument must not be null");
        this.secondary = arrayList;
        this.tertiary = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    // Reads `count` bits starting at `start` as a big-endian unsigned value.
    public static int readBits(int start, int count, BitField bits) {
        int value = 0;
        for (int offset = 0; offset < count; offset++) {
            if (bits.get(start + offset)) {
                value |= 1 << ((count - offset) - 1);
            }
        }
        return value;
    }

    /**
     * Picks the first mode, in preference order, that the camera lists as supported: torch then on
     * when z is true, only off when it is false. If the list is null or contains none of them, the
     * flash mode is left as it was, but the parameters are still written back.
     */
    public static void setFlashMode(boolean z, Camera camera) {
        String[] strArr;
        Camera.Parameters parameters = camera.getParameters();
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        if (z) {
            strArr = new String[]{"torch", "on"};
        } else {
            strArr = new String[]{"off"};
        }
        String str = null;
        if (supportedFlashModes != null) {
            int length = strArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                String str2 = strArr[i];
                if (supportedFlashModes.contains(str2)) {
                    str = str2;
                    break;
                }
                i++;
            }
        }
        if (str != null) {
            parameters.setFlashMode(str);
        }
        camera.setParameters(parameters);
    }

    /**
     * Lazy singleton with double-checked locking: only the first caller's context is used (and
     * only for its application context); later contexts are ignored.
     */
    public static MultiTypeHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MultiTypeHolder(context, 1);
                }
            }
        }
        return instance;
    }

    @Override
    public final void cancel() {
        ((CancelableTask) ((TaskHolder) this.tertiary).task).cancel();
    }

    @Override
    public final Object get() {
        Context context = (Context) ((ProviderHolder) this.primary).context;
        TimeSource wallClock = (TimeSource) ((InstanceProvider) this.secondary).get();
        TimeSource monotonicClock = (TimeSource) ((InstanceProvider) this.tertiary).get();
        return new ResultHolder(context, wallClock, monotonicClock, 5);
    }

    @Override
    public final ResourceBox getKey() {
        return (ResourceBox) this.tertiary;
    }

    @Override
    public final SourceStream getSource() {
        return (SourceImpl) this.secondary;
    }

    @Override
    public final void invokeRequest(ResponseHandler responseHandler, Object obj) {
        ProcessHolder processHolder = (ProcessHolder) obj;
        ResourceBox key = processHolder.key;
        RequestHolder requestHolder = new RequestHolder(responseHandler, processHolder.primary);
        processHolder.processor.invoke(requestHolder);
        processHolder.result = requestHolder.resultValue;
        for (PendingItem pendingItem : (ArrayList<PendingItem>) requestHolder.items) {
            pendingItem.handler.invokeRequest(responseHandler, pendingItem.payload);
        }
    }

    @Override
    public final void fillLoginPreview(LinearLayout linearLayout) {
        keyboardPreview().fillLoginPreview(linearLayout);
    }

    /** Type 11, the keyboard's key preview. */
    public final KeyboardLoginPreview keyboardPreview() {
        KeyboardLoginPreview preview = new KeyboardLoginPreview((LatinKeyboardView) this.primary, (KeyEntity) this.secondary);
        preview.listener = text -> ((SwitchLambda) this.tertiary).invoke(text);
        return preview;
    }

    @Override
    public final Object createTask(ValueCallback configure) {
        Object obj = ((ValueFactory) this.primary).invoke();
        configure.invoke(obj);
        return new ProcessHolder((ResourceBox) this.tertiary, obj, (ValueCallback) this.secondary);
    }

    /**
     * Fills the intent with the client id, redirect URL and scope from the current SDK config plus
     * the state string, and starts it for a result under request code 1001, distinct from the 1002
     * used by openWebLogin. It then records an analytics event tagged sso. The config must be
     * non-null; startOAuthLogin checks this before getting here.
     */
    public final void launchOAuthIntent(Intent intent, String str) {
        OAuthConfig config = OAuthSdk.getConfig();
        intent.putExtra("extra_calling_app_id", (String) config.clientId);
        intent.putExtra("extra_redirect_url", (String) config.redirectUrl);
        intent.putExtra("extra_scope", (String) config.scope);
        intent.putExtra("extra_oauth_state", str);
        intent.putExtra("extra_oauth_sdk_version", "2.0.0");
        intent.putExtra("extra_pass_sdk_version", "8.8.8");
        ((OAuthActivity) this.primary).startActivityForResult(intent, 1001);
        HashMap map = new HashMap();
        map.put("oauth_type", "sso");
        Analytics.track("bdoauth_open", map);
    }

    @Override
    public final void attach(DisposableRef disposable) {
        this.secondary = disposable;
        CallbackHolder callbackHolder = (CallbackHolder) this.tertiary;
        if (callbackHolder.disposables == null) {
            callbackHolder.disposables = new DisposableSet();
        }
        callbackHolder.disposables.add(disposable);
        ((ResultCallback) this.primary).attach(disposable);
    }

    /**
     * Synchronized with onReferenceReleased so the cleanup thread and callers do not interleave
     * map updates. When a key is replaced, the previous reference is detached: its resource is
     * nulled and the reference cleared. If onReferenceReleased later receives it, that method
     * therefore returns without notifying the listener.
     */
    public final synchronized void putReference(CacheKey cacheKey, ResourceRef resourceRef) {
        ActiveResourceRef reference = new ActiveResourceRef(cacheKey, resourceRef, (ReferenceQueue) this.secondary);
        ActiveResourceRef previous = (ActiveResourceRef) ((HashMap) this.primary).put(cacheKey, reference);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    @Override
    public final int readOrientation() throws IOException {
        List list = (List) this.secondary;
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.tertiary;
        BufferPool byteArrayPool = (BufferPool) this.primary;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ParserEntry parser = (ParserEntry) list.get(i);
            StreamHolder stream = null;
            int orientation;
            try {
                stream = new StreamHolder(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                orientation = parser.getOrientation(stream, byteArrayPool);
            } catch (Throwable th) {
                if (stream != null) {
                    stream.release();
                }
                rewinder.rewindAndGet();
                throw th;
            }
            stream.release();
            rewinder.rewindAndGet();
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    @Override
    public final SinkStream getSink() {
        return (SinkImpl) this.primary;
    }

    @Override
    public final boolean hasAlpha() throws IOException {
        List list = (List) this.secondary;
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.tertiary;
        BufferPool byteArrayPool = (BufferPool) this.primary;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ParserEntry parser = (ParserEntry) list.get(i);
            StreamHolder stream = null;
            boolean result;
            try {
                stream = new StreamHolder(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                result = parser.hasAlpha(stream, byteArrayPool);
            } catch (Throwable th) {
                if (stream != null) {
                    stream.release();
                }
                rewinder.rewindAndGet();
                throw th;
            }
            stream.release();
            rewinder.rewindAndGet();
            if (result) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        FileDescriptor fileDescriptor = ((ParcelFileDescriptorRewinder) this.tertiary).rewindAndGet().getFileDescriptor();
        // The workaround applies only on API level 34, only when a hardware bitmap was requested
        // and only when the shared flag is on; every other case takes the plain decode at the end.
        boolean z = Build.VERSION.SDK_INT == 34 && options.inPreferredConfig == Bitmap.Config.HARDWARE && ((Boolean) HardwareBitmapSupport.ENABLED.value.get()).booleanValue();
        if (z && HardwareBitmapSupport.isEligible(this)) {
            // The finally block restores HARDWARE unconditionally, which is correct only because
            // this check guarantees that was the value on entry.
            Checks.checkArgument(options.inPreferredConfig == Bitmap.Config.HARDWARE, "");
            // Decode in software first, then copy into a hardware bitmap.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmapDecodeFileDescriptor = null;
            try {
                bitmapDecodeFileDescriptor = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                // A failed decode returns null, and the finally block still restores the caller's
                // config.
                if (bitmapDecodeFileDescriptor == null) {
                    return null;
                }
                return HardwareBitmapSupport.copyToHardware(bitmapDecodeFileDescriptor);
            } finally {
                if (bitmapDecodeFileDescriptor != null) {
                    bitmapDecodeFileDescriptor.recycle();
                }
                options.inPreferredConfig = Bitmap.Config.HARDWARE;
            }
        }
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
    }

    /**
     * Stores the callback, then requires the INTERNET permission; if it is missing or the check
     * throws, only an error is logged and the callback is never called. With no SDK config, error
     * code -206 is reported. Otherwise it looks for an installed activity handling the auth action
     * whose package matches a trusted pattern, whose signature matches and which is not this app.
     * It then dispatches by request.mode.
     */
    public final void startOAuthLogin(AuthRequest request, AuthCallback callback) {
        this.secondary = callback;
        OAuthActivity authActivity = (OAuthActivity) this.primary;
        permissionGranted: {
            try {
                if (authActivity.checkSelfPermission("android.permission.INTERNET") != 0) {
                    break permissionGranted;
                }
            } catch (Exception e) {
                break permissionGranted;
            }
            if (OAuthSdk.getConfig() == null) {
                AuthResult result = new AuthError();
                result.code = -206;
                callback.onError(result);
                return;
            }
            new BrowserProbe();
            LinkedHashMap trustedApps = TrustedApps.SIGNATURES;
            String action = PackageResolver.getAction("");
            // A null or empty result leaves intent null, which sends mode 0 to the web page and
            // makes mode 1 report -207.
            List<ResolveInfo> listQueryIntentActivities = authActivity.getPackageManager().queryIntentActivities(new Intent(action), 32);
            Intent intent = null;
            if (listQueryIntentActivities != null && listQueryIntentActivities.size() != 0) {
                ArrayList arrayList = new ArrayList();
                try {
                    for (ResolveInfo resolveInfo : listQueryIntentActivities) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        String str = activityInfo.permission;
                        Intent intent2 = new Intent(action);
                        intent2.setClassName(activityInfo.packageName, activityInfo.name);
                        intent2.addFlags(32);
                        // Activities guarded by a permission this app lacks are skipped, as are
                        // any whose package name or signing signature comes back empty.
                        if (!TextUtils.isEmpty(str) && authActivity.checkCallingOrSelfPermission(str) != 0) {
                            continue;
                        }
                        String packageName = intent2.getComponent().getPackageName();
                        if (TextUtils.isEmpty(packageName)) {
                            continue;
                        }
                        String signature = PackageResolver.getSignature(authActivity, packageName);
                        if (TextUtils.isEmpty(signature)) {
                            continue;
                        }
                        // A candidate is accepted by the first pattern that its package name
                        // matches as a regular expression and whose stored signature equals its
                        // own. The break then stops the pattern loop, so each activity is added at
                        // most once. An activity from this app's own package is never added.
                        for (String packagePattern : (Set<String>) trustedApps.keySet()) {
                            if (packageName.matches(packagePattern) && signature.equals(trustedApps.get(packagePattern))) {
                                if (!authActivity.getPackageName().equals(intent2.getComponent().getPackageName())) {
                                    arrayList.add(intent2);
                                }
                                break;
                            }
                        }
                    }
                    // Pick the first candidate in the order of the trusted package patterns.
                    search:
                    for (String packagePattern : (Set<String>) trustedApps.keySet()) {
                        // Iteration follows the map's insertion order. For example, with patterns
                        // P1 then P2, a candidate matching P1 wins over one matching P2 even if
                        // the resolver listed the P2 one first.
                        for (Object candidate : arrayList) {
                            Intent candidateIntent = (Intent) candidate;
                            String packageName3 = candidateIntent.getComponent().getPackageName();
                            if (!TextUtils.isEmpty(packageName3) && packageName3.matches(packagePattern)) {
                                intent = candidateIntent;
                                break search;
                            }
                        }
                    }
                } catch (Throwable th) {
                }
            }
            // Mode 0 prefers the installed app and falls back to the web page; mode 1 requires the
            // app and reports -207 without it; mode 2 always opens the web page; any other mode
            // starts nothing and calls no callback.
            char mode = request.mode;
            if (mode == 0) {
                String str2 = request.token;
                if (intent == null) {
                    openWebLogin(str2);
                } else {
                    launchOAuthIntent(intent, str2);
                }
            } else if (mode != 1) {
                if (mode == 2) {
                    openWebLogin(request.token);
                }
            } else if (intent == null) {
                AuthResult result = new AuthError();
                result.code = -207;
                callback.onError(result);
            } else {
                launchOAuthIntent(intent, request.token);
            }
            return;
        }
        // Reached only by breaking out of the permission block; every other path returns before
        // this line.
        ErrorLogger.logError("Application requires permission to access the Internet");
    }

    /**
     * Counts an acquisition unless the blocked flag is set. The check and the increment happen
     * together under this holder's monitor, which release also takes, and each true result is
     * expected to be matched by one release.
     */
    public final boolean tryAcquire() {
        synchronized (this) {
            if (!((AtomicBoolean) this.tertiary).get()) {
                ((AtomicInteger) this.secondary).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    @Override
    public final ResourceHandle transform(ResourceHandle resource, TransformOptions transformOptions) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            Transformer transformer = (Transformer) this.secondary;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return transformer.transform(PooledBitmap.obtain((BitmapCache) this.primary, bitmap), transformOptions);
        }
        if (drawable instanceof GifDrawable) {
            return ((GifTransformer) this.tertiary).transform(resource, transformOptions);
        }
        return null;
    }

    @Override
    public final void noOp() {
    }

    @Override
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        List list = (List) this.secondary;
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.tertiary;
        BufferPool byteArrayPool = (BufferPool) this.primary;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ParserEntry parser = (ParserEntry) list.get(i);
            StreamHolder stream = null;
            ImageHeaderParser.ImageType imageType;
            try {
                stream = new StreamHolder(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                imageType = parser.getType(stream);
            } catch (Throwable th) {
                if (stream != null) {
                    stream.release();
                }
                rewinder.rewindAndGet();
                throw th;
            }
            stream.release();
            rewinder.rewindAndGet();
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Removes the key's map entry under the lock. It returns early when the reference was not
     * cacheable or its resource was already nulled, as putReference does to replaced references.
     * Otherwise the resource is wrapped in a new ResourceRef, with the flags and listener passed
     * as given. The listener in tertiary is then called outside the synchronized block.
     */
    public final void onReferenceReleased(ActiveResourceRef reference) {
        ResourceHandle resource;
        synchronized (this) {
            ((HashMap) this.primary).remove(reference.key);
            if (!reference.isCacheable || (resource = reference.resource) == null) {
                return;
            }
        }
        ResourceRef resourceRef = new ResourceRef(resource, true, false, reference.key, (ResourceListener) this.tertiary);
        ((ResourceListener) this.tertiary).onResourceReleased(reference.key, resourceRef);
    }

    /**
     * Collects metadata keys whose value equals the startup marker string and whose named class
     * implements StartupComponent, then initializes every discovered class with one cycle-tracking
     * set shared by the whole pass. discovered is a field, so classes found in earlier calls are
     * visited again, but already-created ones come straight from the map. A null bundle does
     * nothing; a key naming a missing class aborts the pass with WrappedException.
     */
    public final void initComponentsFromMetadata(Bundle bundle) {
        HashSet discovered = (HashSet) this.secondary;
        String string = ((Context) this.tertiary).getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class<StartupComponent> componentClass = StartupComponent.class;
                        Class cls = Class.forName(str);
                        if (componentClass.isAssignableFrom(cls)) {
                            discovered.add(cls);
                        }
                    }
                }
                for (Class cls : (HashSet<Class>) discovered) {
                    initComponent(cls, hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new WrappedException(8, e);
            }
        }
    }

    // Decodes one general-purpose field; encoding 2 is alphanumeric, 3 is ISO/IEC 646, anything else numeric.
    public final ResultSegment parseSegment(int i, String str) throws DecodeFormatException {
        BitField bits = (BitField) this.primary;
        ParsingState state = (ParsingState) this.secondary;
        StringBuilder result = (StringBuilder) this.tertiary;
        // Clears text left by the previous call; the returned segments hold String copies, so
        // reusing the buffer does not change them.
        result.setLength(0);
        if (str != null) {
            result.append(str);
        }
        // Only the position is reset: the encoding persists in state, so a segment starts in
        // whatever encoding the previous one ended in.
        state.position = i;
        int startPosition;
        BlockResult block;
        boolean finished;
        int endPosition;
        do {
            startPosition = state.position;
            int encoding = state.encoding;
            if (encoding == 2) {
                while (true) {
                    int position = state.position;
                    int size = bits.size;
                    alphanumeric: {
                        // A character may start here only if its 5-bit value is 5..15 or its 6-bit
                        // value is 16..62; otherwise, or when too few bits remain, the code falls
                        // through to the latch checks below.
                        if (position + 5 <= size) {
                            int fiveBits = readBits(position, 5, bits);
                            if (fiveBits < 5 || fiveBits >= 16) {
                                if (position + 6 > size) {
                                    break alphanumeric;
                                }
                                int sixBits = readBits(position, 6, bits);
                                if (sixBits < 16 || sixBits >= 63) {
                                    break alphanumeric;
                                }
                            }
                            int charPosition = state.position;
                            int charValue = readBits(charPosition, 5, bits);
                            DecodedCharacter decoded;
                            // Examples: 5-bit 5 gives (char)(5 + 43) = '0' and 14 gives '9'; 15
                            // gives '$'. With six bits, 32 gives (char)65 = 'A' and 57 gives 'Z',
                            // while 58..62 give '*', ',', '-', '.' and '/'.
                            if (charValue == 15) {
                                decoded = new DecodedCharacter('$', charPosition + 5);
                            } else if (charValue >= 5 && charValue < 15) {
                                decoded = new DecodedCharacter((char) (charValue + 43), charPosition + 5);
                            } else {
                                int sixBitValue = readBits(charPosition, 6, bits);
                                if (sixBitValue >= 32 && sixBitValue < 58) {
                                    decoded = new DecodedCharacter((char) (sixBitValue + 33), charPosition + 6);
                                } else {
                                    int symbol;
                                    switch (sixBitValue) {
                                        case 58:
                                            symbol = 42;
                                            break;
                                        case 59:
                                            symbol = 44;
                                            break;
                                        case 60:
                                            symbol = 45;
                                            break;
                                        case 61:
                                            symbol = 46;
                                            break;
                                        case 62:
                                            symbol = 47;
                                            break;
                                        default:
                                            Errors.illegalState(StringHelper.prefixed(sixBitValue, "Decoding invalid alphanumeric value: "));
                                            return null;
                                    }
                                    decoded = new DecodedCharacter((char) symbol, charPosition + 6);
                                }
                            }
                            int newPosition = state.position = decoded.newPosition;
                            char value = decoded.value;
                            // '$' acts as the terminator: the text so far becomes a finished block
                            // and '$' itself is never appended.
                            if (value == '$') {
                                ResultSegment information = new ResultSegment(newPosition, result.toString());
                                block = new BlockResult(information, true);
                                break;
                            }
                            result.append(value);
                            continue;
                        }
                    }
                    // Latches: three clear bits that fit inside the field switch to numeric
                    // (encoding 1) and skip those bits. Otherwise, the pattern isEndPattern
                    // accepts switches to ISO/IEC 646 (encoding 3) and skips five bits, clamped to
                    // the field size. Either way the block is unfinished and the outer loop reruns
                    // in the new encoding; if neither matches, the position stays put and the
                    // outer loop stops.
                    int scanPosition = state.position;
                    int limit = scanPosition + 3;
                    latch: {
                        if (limit <= bits.size) {
                            while (true) {
                                if (scanPosition >= limit) {
                                    state.position += 3;
                                    state.encoding = 1;
                                    break latch;
                                }
                                if (bits.get(scanPosition)) {
                                    break;
                                }
                                scanPosition++;
                            }
                        }
                        if (isEndPattern(state.position)) {
                            int next = state.position;
                            if (next + 5 < size) {
                                state.position = next + 5;
                            } else {
                                state.position = size;
                            }
                            state.encoding = 3;
                        }
                    }
                    block = new BlockResult();
                    break;
                }
                finished = block.finished;
            } else if (encoding == 3) {
                while (true) {
                    int position = state.position;
                    int size = bits.size;
                    isoIec: {
                        // ISO/IEC 646 accepts a 5-bit value of 5..15, a 7-bit value of 64..115 or
                        // an 8-bit value of 232..252; anything else, or too few bits, falls
                        // through to the latch checks.
                        if (position + 5 <= size) {
                            int fiveBits = readBits(position, 5, bits);
                            if (fiveBits < 5 || fiveBits >= 16) {
                                if (position + 7 > size) {
                                    break isoIec;
                                }
                                int sevenBits = readBits(position, 7, bits);
                                if (sevenBits < 64 || sevenBits >= 116) {
                                    if (position + 8 > size) {
                                        break isoIec;
                                    }
                                    int eightBits = readBits(position, 8, bits);
                                    if (eightBits < 232 || eightBits >= 253) {
                                        break isoIec;
                                    }
                                }
                            }
                            int charPosition = state.position;
                            int charValue = readBits(charPosition, 5, bits);
                            DecodedCharacter decoded;
                            if (charValue == 15) {
                                decoded = new DecodedCharacter('$', charPosition + 5);
                            } else if (charValue >= 5 && charValue < 15) {
                                decoded = new DecodedCharacter((char) (charValue + 43), charPosition + 5);
                            } else {
                                // Examples: 7-bit 64 gives (char)65 = 'A' and 89 gives 'Z'; 90
                                // gives (char)97 = 'a' and 115 gives 'z'. 8-bit 232..251 map to
                                // punctuation, 252 gives a space (32), and any other 8-bit value
                                // throws DecodeFormatException.
                                int sevenBitValue = readBits(charPosition, 7, bits);
                                if (sevenBitValue >= 64 && sevenBitValue < 90) {
                                    decoded = new DecodedCharacter((char) (sevenBitValue + 1), charPosition + 7);
                                } else if (sevenBitValue >= 90 && sevenBitValue < 116) {
                                    decoded = new DecodedCharacter((char) (sevenBitValue + 7), charPosition + 7);
                                } else {
                                    int symbol;
                                    switch (readBits(charPosition, 8, bits)) {
                                        case 232:
                                            symbol = 33;
                                            break;
                                        case 233:
                                            symbol = 34;
                                            break;
                                        case 234:
                                            symbol = 37;
                                            break;
                                        case 235:
                                            symbol = 38;
                                            break;
                                        case 236:
                                            symbol = 39;
                                            break;
                                        case 237:
                                            symbol = 40;
                                            break;
                                        case 238:
                                            symbol = 41;
                                            break;
                                        case 239:
                                            symbol = 42;
                                            break;
                                        case 240:
                                            symbol = 43;
                                            break;
                                        case 241:
                                            symbol = 44;
                                            break;
                                        case 242:
                                            symbol = 45;
                                            break;
                                        case 243:
                                            symbol = 46;
                                            break;
                                        case 244:
                                            symbol = 47;
                                            break;
                                        case 245:
                                            symbol = 58;
                                            break;
                                        case 246:
                                            symbol = 59;
                                            break;
                                        case 247:
                                            symbol = 60;
                                            break;
                                        case 248:
                                            symbol = 61;
                                            break;
                                        case 249:
                                            symbol = 62;
                                            break;
                                        case 250:
                                            symbol = 63;
                                            break;
                                        case 251:
                                            symbol = 95;
                                            break;
                                        case 252:
                                            symbol = 32;
                                            break;
                                        default:
                                            throw DecodeFormatException.newInstance();
                                    }
                                    decoded = new DecodedCharacter((char) symbol, charPosition + 8);
                                }
                            }
                            int newPosition = state.position = decoded.newPosition;
                            char value = decoded.value;
                            if (value == '$') {
                                ResultSegment information = new ResultSegment(newPosition, result.toString());
                                block = new BlockResult(information, true);
                                break;
                            }
                            result.append(value);
                            continue;
                        }
                    }
                    // Same latch checks as in alphanumeric mode, except that the end pattern
                    // switches back to alphanumeric (encoding 2).
                    int scanPosition = state.position;
                    int limit = scanPosition + 3;
                    isoLatch: {
                        if (limit <= bits.size) {
                            while (true) {
                                if (scanPosition >= limit) {
                                    state.position += 3;
                                    state.encoding = 1;
                                    break isoLatch;
                                }
                                if (bits.get(scanPosition)) {
                                    break;
                                }
                                scanPosition++;
                            }
                        }
                        if (isEndPattern(state.position)) {
                            int next = state.position;
                            int currentSize = bits.size;
                            if (next + 5 < currentSize) {
                                state.position = next + 5;
                            } else {
                                state.position = currentSize;
                            }
                            state.encoding = 2;
                        }
                    }
                    block = new BlockResult();
                    break;
                }
                finished = block.finished;
            } else {
                while (true) {
                    int position = state.position;
                    int size = bits.size;
                    boolean numericNext;
                    numericCheck: {
                        // Numeric decoding continues when at least 7 bits remain and one of the
                        // next four bits is set, or when 4 to 6 bits remain; with fewer than 4
                        // bits left it stops. Example: next bits 0,0,0,1 continue; 0,0,0,0 leave
                        // numeric mode.
                        if (position + 7 <= size) {
                            int index = position;
                            while (true) {
                                int limit = position + 3;
                                if (index >= limit) {
                                    numericNext = bits.get(limit);
                                    break numericCheck;
                                }
                                if (bits.get(index)) {
                                    break;
                                }
                                index++;
                            }
                            numericNext = true;
                        } else if (position + 4 > size) {
                            numericNext = false;
                        } else {
                            numericNext = true;
                        }
                    }
                    int numericPosition = state.position;
                    if (numericNext) {
                        int end = numericPosition + 7;
                        DecodedDigits digits;
                        // Near the end of the field a 4-bit value is read instead: 0 gives FNC1
                        // twice, any other value v gives the single digit v - 1 followed by FNC1.
                        // The position jumps to the field size.
                        if (end > size) {
                            int digitValue = readBits(numericPosition, 4, bits);
                            if (digitValue == 0) {
                                digits = new DecodedDigits(size, 10, 10);
                            } else {
                                digits = new DecodedDigits(size, digitValue - 1, 10);
                            }
                        } else {
                            // A full 7-bit group holds two digits as value - 8 = 11 * first +
                            // second, each 0..10. Example: raw 45 gives 37, so 37 / 11 = 3 and 37
                            // % 11 = 4.
                            int digitValue = readBits(numericPosition, 7, bits) - 8;
                            digits = new DecodedDigits(end, digitValue / 11, digitValue % 11);
                        }
                        int newPosition = digits.newPosition;
                        state.position = newPosition;
                        int secondDigit = digits.secondDigit;
                        int firstDigit = digits.firstDigit;
                        // A digit value of 10 marks FNC1.
                        if (firstDigit == 10) {
                            // FNC1 in the first place ends the field. A digit in the second place
                            // is not appended but carried in the segment, and decodeSegments feeds
                            // it to the next call as the prefix.
                            ResultSegment information = secondDigit == 10 ? new ResultSegment(newPosition, result.toString())
                                    : new ResultSegment(newPosition, result.toString(), secondDigit);
                            block = new BlockResult(information, true);
                        } else {
                            // Two plain digits are appended and decoding continues. A digit
                            // followed by FNC1 appends the digit and ends the field.
                            result.append(firstDigit);
                            if (secondDigit != 10) {
                                result.append(secondDigit);
                                continue;
                            }
                            ResultSegment information = new ResultSegment(state.position, result.toString());
                            block = new BlockResult(information, true);
                        }
                    } else {
                        // Leaving numeric mode: if the next bits are all clear, up to four of them
                        // and stopping at the field end, the encoding switches to alphanumeric and
                        // the position skips four. A set bit leaves both encoding and position
                        // unchanged, so the outer loop stops.
                        if (numericPosition + 1 <= size) {
                            int offset = 0;
                            while (true) {
                                if (offset < 4) {
                                    int index = offset + numericPosition;
                                    if (index < size) {
                                        if (bits.get(index)) {
                                            break;
                                        }
                                        offset++;
                                        continue;
                                    }
                                }
                                state.encoding = 2;
                                state.position += 4;
                                break;
                            }
                        }
                        block = new BlockResult();
                    }
                    finished = block.finished;
                    break;
                }
            }
            endPosition = state.position;
        } while ((startPosition != endPosition || finished) && !finished);
        ResultSegment information = block.information;
        // Only the numeric FNC1-then-digit case produces a remaining digit, which is carried into
        // the returned segment.
        if (information != null && information.remaining) {
            return new ResultSegment(endPosition, result.toString(), information.remainingValue);
        }
        return new ResultSegment(endPosition, result.toString());
    }

    /**
     * Repeatedly parses from position i, appends each segment's parsed general-field text to
     * result, and passes any carried digit into the next parseSegment call as its prefix. It stops
     * when a segment ends where it began and returns all of result, including anything the caller
     * put there beforehand.
     */
    public final String decodeSegments(int i, StringBuilder result) throws DecodeNotFoundException, DecodeFormatException {
        String str = null;
        while (true) {
            ResultSegment segment = parseSegment(i, str);
            String parsed = GeneralFieldParser.parse(segment.information);
            if (parsed != null) {
                result.append(parsed);
            }
            str = segment.remaining ? String.valueOf(segment.remainingValue) : null;
            int newPosition = segment.newPosition;
            if (i == newPosition) {
                return result.toString();
            }
            i = newPosition;
        }
    }

    /**
     * Depth-first initializer: hashSet holds the classes being initialized on the current path, so
     * meeting one again means a cycle. Example: A depends on B and B on A; initializing A adds A,
     * then B's dependency loop calls initComponent(A), which finds A in the set and throws. Each
     * enclosing try wraps the error in WrappedException on its way out. Components already in
     * primary are returned without creating new ones.
     */
    public final Object initComponent(Class cls, HashSet hashSet) {
        HashMap map = (HashMap) this.primary;
        boolean tracingEnabled = Tracing.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(TraceLabels.truncate(cls.getSimpleName()));
            }
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (!map.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    // Each component class needs an accessible no-argument constructor; any
                    // failure here, in a dependency or in create is rethrown as WrappedException.
                    StartupComponent startupComponent = (StartupComponent) cls.getDeclaredConstructor(null).newInstance(null);
                    List listDependencies = startupComponent.dependencies();
                    if (!listDependencies.isEmpty()) {
                        for (Class cls2 : (List<Class>) listDependencies) {
                            if (!map.containsKey(cls2)) {
                                initComponent(cls2, hashSet);
                            }
                        }
                    }
                    // Dependencies are created before this component, and every component receives
                    // the application context held in tertiary.
                    Object component = startupComponent.create((Context) this.tertiary);
                    hashSet.remove(cls);
                    map.put(cls, component);
                    return component;
                } catch (Throwable th) {
                    throw new WrappedException(8, th);
                }
            }
            return map.get(cls);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * When a device id is available, it is set as a cookie for each domain in DomainList, keyed by
     * that domain's https URL, and any failure there is ignored. The web login activity is then
     * started with the state string under request code 1002, and a web-type analytics event is
     * recorded. primary must be the login activity.
     */
    public final void openWebLogin(String str) {
        new CookieSetup();
        HostActivity authActivity = (OAuthActivity) this.primary;
        String cuid = DeviceIds.getCuid(authActivity);
        if (!TextUtils.isEmpty(cuid)) {
            try {
                HashMap map = new HashMap(3);
                for (String host : (ArrayList<String>) DomainList.getDomains()) {
                    map.put("https://" + host, "cuid=" + cuid + ";domain=" + host + ";path=/;httponly");
                }
                CookieSetup.setCookies(authActivity, map);
            } catch (Throwable th) {
            }
        }
        Intent intent = new Intent(authActivity, WebViewActivity.class);
        intent.putExtra("extra_oauth_state", str);
        authActivity.startActivityForResult(intent, 1002);
        HashMap map = new HashMap();
        map.put("oauth_type", "web");
        Analytics.track("bdoauth_open", map);
    }

    /**
     * True when the five bits from i read 0,0,1,0,0, checking only the bits that lie inside the
     * field, and false when not even the bit at i exists. Example: with size equal to i + 2 and
     * bits 0,0, the result is true because the third bit is never tested.
     */
    public final boolean isEndPattern(int i) {
        BitField bitArray = (BitField) this.primary;
        if (i + 1 > bitArray.size) {
            return false;
        }
        for (int i2 = 0; i2 < 5 && i2 + i < bitArray.size; i2++) {
            if (i2 == 2) {
                if (!bitArray.get(i + 2)) {
                    return false;
                }
            } else if (bitArray.get(i + i2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the previously posted task synchronously before replacing it, so the earlier event is
     * delivered before the new one even though the new task jumps to the front of the main queue.
     * tertiary keeps only the latest task.
     */
    public final void postAtFront(LifecycleEvent event) {
        DispatchTask pending = (DispatchTask) this.tertiary;
        if (pending != null) {
            pending.run();
        }
        DispatchTask dispatchTask = new DispatchTask((EventRegistry) this.primary, event);
        this.tertiary = dispatchTask;
        ((Handler) this.secondary).postAtFrontOfQueue(dispatchTask);
    }

    /**
     * True when the provider's current value is no longer the snapshot taken at construction
     * (compared by reference), or when any enclosing holder reports the same. Example: if a
     * parent's value changed but this one's did not, the result is still true; false only when
     * this holder and every ancestor still see their snapshots.
     */
    public final boolean hasPendingValue() {
        if (((ValueProvider) this.primary).getValue() == this.tertiary) {
            MultiTypeHolder parent = (MultiTypeHolder) this.secondary;
            if (parent == null || !parent.hasPendingValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Delegates to a freshly built preview, the same way fillLoginPreview does.
     */
    public final void bindKeyField(ViewGroup viewGroup, String str, String str2, boolean z) {
        keyboardPreview().bindKeyField(viewGroup, str, str2, z);
    }

    /**
     * Decrements under the same monitor as tryAcquire. The check runs after the decrement, so an
     * unbalanced call throws but leaves the counter negative.
     */
    public final void release() {
        synchronized (this) {
            ((AtomicInteger) this.secondary).decrementAndGet();
            if (((AtomicInteger) this.secondary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        ((ResultCallback) this.primary).onError(t);
        CallbackHolder callbackHolder = (CallbackHolder) this.tertiary;
        DisposableRef disposable = (DisposableRef) this.secondary;
        DisposableSet disposables = callbackHolder.disposables;
        if (disposables == null || disposable == null) {
            return;
        }
        disposables.delete(disposable);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((ResultCallback) this.primary).onSuccess(obj);
        CallbackHolder callbackHolder = (CallbackHolder) this.tertiary;
        DisposableRef disposable = (DisposableRef) this.secondary;
        DisposableSet disposables = callbackHolder.disposables;
        if (disposables == null || disposable == null) {
            return;
        }
        disposables.delete(disposable);
    }

    public final void configureCamera(Camera camera) {
        // tertiary must be a Point holding the preview size and primary a Context used to read the
        // display rotation.
        Camera.Parameters parameters = camera.getParameters();
        Point point = (Point) this.tertiary;
        parameters.setPreviewSize(point.x, point.y);
        int[] iArr = null;
        int i = (int) 60000.0f;
        int i2 = Integer.MAX_VALUE;
        // Choose the supported preview FPS range closest to 60 fps on both ends.
        for (int[] iArr2 : camera.getParameters().getSupportedPreviewFpsRange()) {
            // Ranges are in thousandths of a frame per second. Example: [15000, 30000] scores
            // 45000 + 30000 = 75000, [30000, 60000] scores 30000 and [60000, 60000] scores 0, so
            // the last wins; on a tie the earlier range is kept.
            int iAbs = Math.abs(i - iArr2[0]) + Math.abs(i - iArr2[1]);
            if (iAbs < i2) {
                iArr = iArr2;
                i2 = iAbs;
            }
        }
        if (iArr != null) {
            parameters.setPreviewFpsRange(iArr[0], iArr[1]);
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // The orientation always comes from camera 0's info, whichever camera object was passed.
        Camera.getCameraInfo(0, cameraInfo);
        WindowManager systemService = (WindowManager) ((Context) this.primary).getSystemService("window");
        int degrees = 0;
        if (systemService != null) {
            int rotation = systemService.getDefaultDisplay().getRotation();
            if (rotation == 0) {
                degrees = 0;
            } else if (rotation == 1) {
                degrees = 90;
            } else if (rotation == 2) {
                degrees = 180;
            } else if (rotation == 3) {
                degrees = 270;
            }
            int i3 = cameraInfo.facing;
            int i4 = cameraInfo.orientation;
            // Front-facing cameras (facing 1) are mirrored: orientation 270 at rotation 0 gives
            // (360 - 270) % 360 = 90. Other cameras use (orientation - degrees + 360) % 360:
            // orientation 90 at rotation 1 (90 degrees) gives 0. Without a window manager the
            // display orientation stays 0.
            degrees = i3 == 1 ? (360 - ((i4 + degrees) % 360)) % 360 : ((i4 - degrees) + 360) % 360;
        }
        camera.setDisplayOrientation(degrees);
        // Preview size and fps range are applied together in this single setParameters call, after
        // the display orientation.
        camera.setParameters(parameters);
    }

    @Override
    public final String toString() {
        // Type 17 prints the three string slots with labels; type 18 prints the name and its node
        // values; any other type falls back to the default identity string.
        switch (this.type) {
            case 17:
                return "updateStrategy: " + ((String) this.tertiary) + " sha256:" + ((String) this.primary) + " sourceUrl:" + ((String) this.secondary);
            case 18:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primary);
                sb.append('{');
                // The head node is a sentinel and printing starts at its successor, so a holder
                // with no values prints as the name followed by {}.
                Node node = ((Node) this.secondary).next;
                String separator = "";
                while (node != null) {
                    Object obj = node.value;
                    sb.append(separator);
                    if (obj == null || !obj.getClass().isArray()) {
                        sb.append(obj);
                    } else {
                        // Wrap so nested arrays print their contents, then strip the outer brackets.
                        String string = Arrays.deepToString(new Object[]{obj});
                        // Example: an int array {1, 2} becomes "[[1, 2]]" and is printed as "[1,
                        // 2]"; a null value prints as "null".
                        sb.append((CharSequence) string, 1, string.length() - 1);
                    }
                    Node next = node.next;
                    separator = ", ";
                    node = next;
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
