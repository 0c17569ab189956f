/*
 * Adapts many callback, provider and driver interfaces onto one object: each constructor stores an
 * integer kind and a delegate, and each interface method casts the delegate to the type it needs
 * and forwards the call to it. So a method is only usable on an instance whose delegate has that
 * type; otherwise the cast throws ClassCastException, and where the delegate is null, its first
 * use throws NullPointerException. Alongside the forwarding sit self-contained routines:
 * cache-file naming, lookup and writing under the app cache directory; byte reading over an
 * InputStream delegate; a string map holding an id and named version counters; Reed-Solomon error
 * correction over a field delegate; and a bridge that resumes a continuation from a network call
 * result. Of the shown methods, only onApplyWindowInsets reads kind.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.dalsatix.passstore.module.input.BaseKeyboardView;
import app.dalsatix.passstore.module.purchase.PremiumComposeActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public final class MultiAdapter implements ResultConsumer, ItemProvider,
                                           PurchaseActions, ResponseListener,
                                           CallbackHandler, ConfigHolder,
                                           ByteSource, InsetsListener,
                                           KeyEventListener, ActionModeListener,
                                           DisplayListener,
                                           ActionModeCallback,
                                           ProfileListener,
                                           SqliteDriver,
                                           MenuItemClickListener,
                                           Releasable
{
    /**
     * Set once per constructor. Its only shown reader is onApplyWindowInsets, where 3 selects the
     * app-bar path and any other value selects the coordinator-layout path.
     */
    public final int        kind;
    /**
     * Public and mutable. Every forwarding method casts it to its own expected type, so its
     * runtime type must match the method being called.
     */
    public Object           delegate;

    /**
     * Leaves delegate null, so only members that never touch it work on such an instance, for
     * example subscribeTo, isEnabled, the empty lifecycle callbacks and the static cacheFileName.
     */
    public MultiAdapter() {
        this.kind     = 24;
    }

    /**
     * Chooses the insets helper by platform level: API 30 and above get Api30InsetsHelper, with
     * its view field also assigned after construction, and older releases get InsetsHooks.
     */
    public MultiAdapter(View view) {
        this.kind = 25;
        if (Build.VERSION.SDK_INT >= 30) {
            Api30InsetsHelper helper = new Api30InsetsHelper(view);
            helper.view = view;
            this.delegate = helper;
        } else {
            this.delegate = new InsetsHooks(view);
        }
    }

    public MultiAdapter(PremiumComposeActivity activity) {
        this.kind     = 4;
        this.delegate = new PurchasePresenter(activity);
    }

    /**
     * Stores holder.value itself rather than the holder, so a later reassignment of holder.value
     * is not seen by this adapter.
     */
    public MultiAdapter(SourceHolder holder) {
        this.kind     = 22;
        this.delegate = holder.value;
    }

    public MultiAdapter(ClassHolder holder) {
        this.kind     = 16;
        this.delegate = new StringDecoder(holder, CharsetKeys.UTF_8);
    }

    /**
     * Wraps both floats in a FloatPair; get later returns that same pair for any index.
     */
    public MultiAdapter(float first, float second) {
        this.kind     = 28;
        this.delegate = new FloatPair(first, second, 4);
    }

    /**
     * General form: the caller must pair kind with a delegate of the type that the methods to be
     * called will cast to.
     */
    public MultiAdapter(int kind, Object delegate) {
        this.kind     = kind;
        this.delegate = delegate;
    }

    /**
     * Builds "lottie_cache_" + body + extension, where the body is the URL with non-word
     * characters removed, or its MD5 hex when that body is too long. The 13-character prefix plus
     * at most 242 characters keeps every name within 255 characters.
     */
    public static String cacheFileName(String url, FileType fileType, boolean temp) {
        String extension = fileType.extension;
        // Temp names put ".temp" before the file type's extension, so an extension ".json" becomes
        // ".temp.json". This keeps partly written files apart from the final names that
        // findCachedFile checks.
        if (temp) {
            extension = ".temp".concat(extension);
        }
        String sanitized = url.replaceAll("\\W+", "");
        // Room left for the body once the extension is counted. A body of 300 characters with a
        // 5-character extension exceeds 237 and is replaced by a hash.
        int maxLength = 242 - extension.length();
        if (sanitized.length() > maxLength) {
            int index = 0;
            MessageDigest digest;
            try {
                // If MD5 is unavailable, the over-long body is cut to exactly maxLength characters
                // instead of being hashed.
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                sanitized = sanitized.substring(0, maxLength);
                return MethodTypes.join("lottie_cache_", sanitized, extension);
            }
            // Hashes the body in the platform default charset. Each of MD5's 16 bytes becomes two
            // lowercase hex digits, giving 32 characters, and a negative byte such as -1 formats
            // as "ff" because Formatter treats a Byte as unsigned for %x.
            byte[] hash = digest.digest(sanitized.getBytes());
            StringBuilder builder = new StringBuilder();
            for (; index < hash.length; index++) {
                builder.append(String.format("%02x", Byte.valueOf(hash[index])));
            }
            sanitized = builder.toString();
        }
        return MethodTypes.join("lottie_cache_", sanitized, extension);
    }

    @Override
    public void accept(Object value) {
        // The value must be a List, or the cast throws. Each accepted value then causes a reload
        // of the SettingsRepository delegate.
        List list = (List) value;
        ((SettingsRepository) this.delegate).reload();
    }

    @Override
    public Value get(int index) {
        // Ignores index and always returns the one FloatPair stored by the float constructor.
        return (FloatPair) this.delegate;
    }

    @Override
    public void onGooglePlayPurchase() {
        ((PurchasePresenter) this.delegate).onGooglePlayPurchase();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPurchaseClick(PurchaseType type) {
        ((PurchasePresenter) this.delegate).onPurchaseClick(type);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Passes the clicked item to the ActionHost's listener only when one is set. The return
        // value is always false, reporting the click as not handled by this callback.
        ActionListener listener = ((ActionHost) this.delegate).listener;
        if (listener != null) {
            listener.onItemSelected(item);
        }

        return false;
    }

    @Override
    public void onPurchaseResume(PurchaseEvent event) {
        ((PurchasePresenter) this.delegate).onPurchaseResume(event);
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Each readShort call yields one byte from 0 to 255, and the first byte read becomes the
        // high half. Bytes 0x12 then 0x34 give 0x1234, which is 4660; end of stream on either read
        // throws EndOfStreamException.
        int high = this.readShort() << 8;
        return this.readShort() | high;
    }

    @Override
    public Object createCurveSet() {
        // The CurveParams delegate holds untyped fields, and each one is cast to the type that the
        // CurveSet constructor takes; a field of another type throws ClassCastException here.
        CurveParams params = (CurveParams) this.delegate;
        return new CurveSet(
                (DelegatingExecutorService) params.ioExecutor,
                (DelegatingExecutorService) params.cpuExecutor,
                (DelegatingExecutorService) params.networkExecutor,
                (DelegatingExecutorService) params.uiExecutor,
                (CurveValue) params.startCurve,
                (CurveValue) params.endCurve,
                (CurveMeta) params.meta);
    }

    @Override
    public Type getType() {
        return (Type) this.delegate;
    }

    @Override
    public void setResult(int code, Object data) {
        // Records the code and data with ResultHelper first, then sets the same code on the
        // ProfileInstallReceiver delegate.
        ResultHelper.INSTANCE.record(code, data);
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    @Override
    public Object subscribeTo(Source source)
    {
        // The context is created before subscribing, so the SubscriberAdapter already holds it
        // when the source starts emitting. It is returned to the caller as the subscription
        // handle.
        SubscriberContext context = new SubscriberContext(source);
        source.subscribe(new SubscriberAdapter(context));
        return context;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        // Exactly one resumeWith call follows on each path: the body for an HTTP success with a
        // body, NullResponseException for a success with a null body, and HttpException for an
        // unsuccessful response.
        Continuation continuation = (Continuation) this.delegate;
        if (response.raw.isSuccessful) {
            Object body = response.body;
            if (body == null) {
                // Needs a MethodInfo entry in the call's attributes, whose target class and method
                // name the error message reports.
                MethodInfo info = (MethodInfo) call.getAttributes().get(MethodInfo.class);
                Class targetClass = info.targetClass;
                Method method = info.method;
                NullResponseException exception = new NullResponseException("Response from "
                        + targetClass.getName() + "." + method.getName()
                        + " was null but response body type was declared as non-null");
                int state = CoroutineState.SUSPENDED;
                continuation.resumeWith(new Failure(exception));
                return;
            }

            int state = CoroutineState.SUSPENDED;
            continuation.resumeWith(body);
            return;
        }
        int state = CoroutineState.SUSPENDED;
        HttpException exception = new HttpException(response);
        continuation.resumeWith(new Failure(exception));
    }

    @Override
    public SqlConnection openDatabase(String name) {
        // A null configured name means the driver is for an in-memory database, so only ":memory:"
        // is accepted. A named configuration accepts the same name, either exactly or after
        // StringUtils.normalize on both sides.
        DriverConfig config = (DriverConfig) this.delegate;
        String databaseName = config.getDatabaseName();
        if (databaseName == null) {
            if (!name.equals(":memory:")) {
                // Reports the mismatch through CoroutineErrors.error. If that returns, the caller
                // gets null rather than a connection.
                CoroutineErrors.error(MethodTypes.join(
                        "This driver is configured to open an in-memory database but a file-based named '",
                        name, "' was requested."));
                return null;
            }
        } else if (!databaseName.equals(name)
                && !StringUtils.normalize(databaseName).equals(StringUtils.normalize(name))) {
            // A name that matches neither exactly nor after normalizing is logged, and the method
            // returns null.
            Logger4.logParts("This driver is configured to open a database named '", config.getDatabaseName(),
                    "' but '", name, "' was requested.");
            return null;
        }

        // Each accepted request wraps the configuration's connection in a new
        // SqliteConnectionWrapper.
        return new SqliteConnectionWrapper(config.getConnection());
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailure(ApiCall call, Throwable error) {
        // A transport failure resumes the continuation with the throwable wrapped in Failure, with
        // no HTTP response involved.
        Continuation continuation = (Continuation) this.delegate;
        int state = CoroutineState.SUSPENDED;
        continuation.resumeWith(new Failure(error));
    }

    @Override
    public void onKeyDown(int keyCode) {
        ((BaseKeyboardView) this.delegate).keyboardController.keyDown(keyCode);
    }

    @Override
    public void onKeyUp(int keyCode) {
        ((BaseKeyboardView) this.delegate).keyboardController.keyUp(keyCode);
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // The URI's last path segment is used as the image id. In MediaStore, thumbnail kind 1 is
        // MINI_KIND, and DATA_PROJECTION asks only for the "_data" column. The caller owns the
        // returned cursor and must close it.
        String[] selectionArgs = {uri.getLastPathSegment()};
        return ((ContentResolver) this.delegate)
                .query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION,
                        "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    @Override
    public void setColors(int[] colors, int count) {
        BaseKeyboardView keyboardView = (BaseKeyboardView) this.delegate;
        // Sets the colours on the controller first, then invalidates the keys so they redraw with
        // the new colours.
        keyboardView.keyboardController.setColors(colors, count);
        keyboardView.invalidateKeys();
    }

    @Override
    public short readShort() throws IOException {
        // Reads exactly one byte, returned as a value from 0 to 255. End of stream throws rather
        // than returning -1.
        int value = ((InputStream) this.delegate).read();
        if (value == -1) {
            throw new EndOfStreamException();
        }
        return (short) value;
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets)
    {
        int kind = this.kind;
        boolean willNotDraw = true;
        int index = 0;

        switch (kind)
        {
            // App-bar path, used when kind is 3.
            case 3: {
                AppBarLayout appBarLayout = (AppBarLayout) this.delegate;
                if (appBarLayout.oO0o0oOo != null) {
                    LazyHolder.INSTANCE.getClass();
                    // Keep the previous insets when they reserve more top space than the new ones
                    if (LazyHolder.isDebug && appBarLayout.getFitsSystemWindows()
                            && appBarLayout.oO0o0oOo.getTop() > insets.getTop()) {
                        return insets;
                    }
                }

                // Past the early return, the new insets are always stored in oO0o0oOo. ooOOoOoo
                // keeps them only while the layout fits system windows and is null otherwise.
                appBarLayout.oO0o0oOo = insets;
                WindowInsetsState newInsets;
                if (appBarLayout.getFitsSystemWindows()) {
                    newInsets = insets;
                } else {
                    newInsets = null;
                }

                // Redraw state and layout are updated only when the effective insets change.
                // Drawing is enabled only when oO0o0o0O is set and the top inset is above 0.
                if (!Objects.equals(appBarLayout.ooOOoOoo, newInsets)) {
                    appBarLayout.ooOOoOoo = newInsets;
                    appBarLayout.setWillNotDraw(!(appBarLayout.oO0o0o0O != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            }
            // Coordinator-layout path, used for every kind other than 3.
            default: {
                InsetsImpl impl = insets.impl;
                CoordinatorLayout layout = (CoordinatorLayout) this.delegate;
                // Insets equal to those already stored cause no layout work.
                if (!Objects.equals(layout.oO0o0OO0, insets)) {
                    layout.oO0o0OO0 = insets;
                    boolean hasTopInset;
                    if (insets.getTop() > 0) {
                        hasTopInset = true;
                    } else {
                        hasTopInset = false;
                    }
                    layout.oO0o0OO = hasTopInset;
                    // The layout draws when there is a top inset or a background. With top 24 it
                    // draws; with top 0 and no background, willNotDraw is set to true.
                    layout.setWillNotDraw(hasTopInset || layout.getBackground() != null ? false : willNotDraw);
                    if (!impl.isConsumed()) {
                        int childCount = layout.getChildCount();
                        for (; index < childCount; index++) {
                            View child = layout.getChildAt(index);
                            WeakHashMap cache = ViewCompatHelper.sCache;
                            if (child.getFitsSystemWindows()
                                    && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).oO0OO00 != null
                                    && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    // Layout is requested once for each change of stored insets.
                    layout.requestLayout();
                }
                return insets;
            }
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onTextInput(CharSequence text) {
        BaseKeyboardView keyboardView = (BaseKeyboardView) this.delegate;
        // The controller takes the text first, and the keys are then invalidated so the view shows
        // the new state.
        keyboardView.keyboardController.input(text);
        keyboardView.invalidateKeys();
    }

    @Override
    public int readFully(int length, byte[] buffer) throws IOException {
        // Loops until length bytes are read or the stream ends, and returns the count read. With
        // length 10 and 4 bytes left, it returns 4. It throws only when the stream ends before any
        // byte is read. A length of 0 returns 0 without reading.
        int offset = 0;
        int read = 0;
        for (; offset < length; offset += read) {
            read = ((InputStream) this.delegate).read(buffer, offset, length - offset);
            if (read == -1) {
                break;
            }
        }

        if (offset == 0 && read == -1) {
            throw new EndOfStreamException();
        }
        return offset;
    }

    @Override
    public void onDestroy() {
        ResultHelper.INSTANCE.getClass();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onShow(Object value) {
        // Acts only for a non-null owner while the fragment's oO0o000o flag is set. A view that
        // has no parent becomes the content of oO0o0O0o when that is present; a view that already
        // has a parent only triggers a warning.
        LifecycleOwner owner = (LifecycleOwner) value;
        DialogFragment fragment = (DialogFragment) this.delegate;
        if (owner != null && fragment.oO0o000o) {
            View view = fragment.requireView();
            if (view.getParent() == null) {
                if (fragment.oO0o0O0o != null) {
                    if (FragmentManager.oO0o0OOO(3)) {
                        Objects.toString(fragment.oO0o0O0o);
                    }
                    fragment.oO0o0O0o.setContentView(view);
                    return;
                }
            } else {
                CoroutineErrors.warn("DialogFragment can not be attached to a container view");
            }
        }
    }

    public boolean needsRebuild() {
        // True when the id is missing or empty, or when the parent or db version is 0 or below.
        // With id "7", version_parent "3" and version_db "0", it returns true.
        String id = (String) ((Map) this.delegate).get("id");
        return TextUtils.isEmpty(id == null ? "" : id) || this.getVersion("parent") <= 0 || this.getVersion("db") <= 0;
    }

    /*
     * Reed-Solomon decoding: corrects the received words in place over the field held
     * by the delegate and returns the number of corrected errors.
     */
    public int correctErrors(int[] received, int twoS) throws ReedSolomonException {
        int[] coefficients = received;
        GaloisField field = (GaloisField) this.delegate;
        int length = received.length;
        int index = 0;
        // An empty word skips everything and reaches the final log, returning 0.
        if (length != 0) {
            int receivedLength = received.length;
            // Drop leading zero coefficients
            if (receivedLength > 1 && received[0] == 0) {
                int firstNonZero;
                for (firstNonZero = 1; firstNonZero < receivedLength && received[firstNonZero] == 0; firstNonZero++) {}
                if (firstNonZero == receivedLength) {
                    // An all-zero word collapses to the single coefficient 0.
                    coefficients = new int[]{0};
                } else {
                    int trimmedLength = receivedLength - firstNonZero;
                    coefficients = new int[trimmedLength];
                    System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength);
                }
            }
            // The twoS syndromes are the word evaluated at each field element
            // expTable[generatorBase + i]. They are stored in reverse, so the last syndrome is the
            // leading coefficient. All zero means a valid word.
            int[] syndromeCoefficients = new int[twoS];
            boolean noError = true;
            for (int i = 0; i < twoS; i++) {
                int expIndex = field.generatorBase + i;
                int point = field.expTable[expIndex];
                int evaluation;
                // At 0 only the constant term, which is the last coefficient, remains. At 1 the
                // value is the XOR of all coefficients, so [3, 5] gives 6. Otherwise Horner's rule
                // multiplies by the point and XORs in the next coefficient.
                if (point == 0) {
                    evaluation = coefficients[coefficients.length - 1];
                } else if (point == 1) {
                    int coefficientCount = coefficients.length;
                    evaluation = 0;
                    for (int j = 0; j < coefficientCount; j++) {
                        int coefficient = coefficients[j];
                        GaloisField defaultField = GaloisField.DEFAULT;
                        evaluation ^= coefficient;
                    }
                } else {
                    evaluation = coefficients[0];
                    int coefficientCount = coefficients.length;
                    for (int j = 1; j < coefficientCount; j++) {
                        evaluation = field.multiply(point, evaluation) ^ coefficients[j];
                    }
                }
                syndromeCoefficients[twoS - 1 - i] = evaluation;
                if (evaluation != 0) {
                    noError = false;
                }
            }
            if (noError) {
                // No errors: received is left untouched.
                return 0;
            }
            Polynomial rLast = new Polynomial(field, syndromeCoefficients);
            field.getClass();
            Polynomial zero = field.zero;
            if (twoS >= 0) {
                // Builds x to the power twoS, with the leading 1 first and twoS zeros after it;
                // the Euclidean algorithm divides it by the syndrome polynomial.
                int[] monomialCoefficients = new int[twoS + 1];
                monomialCoefficients[0] = 1;
                Polynomial r = new Polynomial(field, monomialCoefficients);
                // The division loop expects rLast to be the polynomial of higher degree, so the
                // two swap when needed.
                if (r.degree() >= rLast.degree()) {
                    Polynomial swap = r;
                    r = rLast;
                    rLast = swap;
                }
                // t tracks the Bézout coefficient of the syndrome polynomial. It starts at 1, with
                // the previous value 0, and ends as the unnormalised error locator.
                Polynomial t = field.one;
                Polynomial tLast = zero;
                // Euclidean algorithm until the remainder degree drops below twoS / 2
                while (r.degree() * 2 >= twoS) {
                    if (r.isZero()) {
                        throw new ReedSolomonException("r_{i-1} was zero");
                    }
                    // The inverse of r's leading coefficient scales each quotient term, so that
                    // subtracting it cancels rLast's leading term.
                    int leadingTermInverse = field.getInverse(r.getCoefficient(r.degree()));
                    Polynomial quotient = zero;
                    // Long division: each pass adds scale times x^degreeDiff times r to rLast,
                    // which subtracts in characteristic 2, until rLast's degree falls below r's.
                    while (rLast.degree() >= r.degree() && !rLast.isZero()) {
                        int degreeDiff = rLast.degree() - r.degree();
                        int scale = field.multiply(rLast.getCoefficient(rLast.degree()), leadingTermInverse);
                        if (degreeDiff >= 0) {
                            Polynomial monomial;
                            if (scale == 0) {
                                monomial = zero;
                            } else {
                                int[] monomialTerms = new int[degreeDiff + 1];
                                monomialTerms[0] = scale;
                                monomial = new Polynomial(field, monomialTerms);
                            }
                            quotient = quotient.add(monomial);
                            int[] rCoefficients = (int[]) r.coefficients;
                            GaloisField rField = (GaloisField) r.field;
                            if (degreeDiff >= 0) {
                                Polynomial product;
                                if (scale == 0) {
                                    product = rField.zero;
                                } else {
                                    int rLength = rCoefficients.length;
                                    // Shifts r by degreeDiff: the first rLength slots get the
                                    // scaled coefficients and the rest stay zero. With r of degree
                                    // 2 and degreeDiff 1, the product has 4 slots with the last
                                    // one zero.
                                    int[] productCoefficients = new int[degreeDiff + rLength];
                                    for (; index < rLength; index++) {
                                        productCoefficients[index] = rField.multiply(rCoefficients[index], scale);
                                    }
                                    product = new Polynomial(rField, productCoefficients);
                                }
                                rLast = rLast.add(product);
                                // index is a method-level counter shared by the product loops, so
                                // it must return to 0 or the next product would skip low-index
                                // coefficients.
                                index = 0;
                                continue;
                            }
                            Logger4.log();
                            return 0;
                        }
                        Logger4.log();
                        return 0;
                    }
                    // nextT = quotient × t + tLast, a plain polynomial product whose terms are
                    // combined with XOR.
                    GaloisField quotientField = (GaloisField) quotient.field;
                    if (quotientField.equals((GaloisField) t.field)) {
                        Polynomial product;
                        if (!quotient.isZero() && !t.isZero()) {
                            int[] quotientCoefficients = (int[]) quotient.coefficients;
                            int quotientLength = quotientCoefficients.length;
                            int[] tCoefficients = (int[]) t.coefficients;
                            int tLength = tCoefficients.length;
                            int[] productCoefficients = new int[quotientLength + tLength - 1];
                            for (int i = 0; i < quotientLength; i++) {
                                int quotientCoefficient = quotientCoefficients[i];
                                for (int j = 0; j < tLength; j++) {
                                    productCoefficients[i + j] ^= quotientField.multiply(quotientCoefficient, tCoefficients[j]);
                                }
                            }
                            product = new Polynomial(quotientField, productCoefficients);
                        } else {
                            product = quotientField.zero;
                        }
                        Polynomial nextT = product.add(tLast);
                        // The remainder must end with lower degree than the divisor, or the
                        // algorithm cannot progress.
                        if (rLast.degree() >= r.degree()) {
                            throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + rLast
                                    + ", rLast: " + r);
                        }
                        // Rotates roles: the remainder becomes r, the old r becomes rLast, and t
                        // moves to tLast.
                        Polynomial swap = rLast;
                        rLast = r;
                        r = swap;
                        tLast = t;
                        index = 0;
                        t = nextT;
                        continue;
                    }
                    Logger2.log("GenericGFPolys do not have same GenericGF field");
                    return 0;
                }
                // Scales by the inverse of t(0) so the locator sigma has constant term 1; omega,
                // the evaluator, is scaled by the same factor.
                int sigmaTildeAtZero = t.getCoefficient(0);
                if (sigmaTildeAtZero == 0) {
                    throw new ReedSolomonException("sigmaTilde(0) was zero");
                }
                Polynomial[] sigmaOmega = new Polynomial[2];
                int inverse = field.getInverse(sigmaTildeAtZero);
                sigmaOmega[0] = t.multiply(inverse);
                sigmaOmega[1] = r.multiply(inverse);
                Polynomial sigma = sigmaOmega[0];
                Polynomial omega = sigmaOmega[1];
                int errorCount = sigma.degree();
                int[] errorLocations;
                // A locator of degree 1 gives its location directly from the x coefficient. A
                // higher degree uses a search over every nonzero field element, where each root i
                // gives the location inverse(i), and exactly errorCount roots must be found.
                if (errorCount == 1) {
                    errorLocations = new int[]{sigma.getCoefficient(1)};
                } else {
                    errorLocations = new int[errorCount];
                    int found = 0;
                    for (int i = 1; i < field.size && found < errorCount; i++) {
                        if (sigma.evaluateAt(i) == 0) {
                            errorLocations[found] = field.getInverse(i);
                            found++;
                        }
                    }
                    if (found != errorCount) {
                        throw new ReedSolomonException("Error locator degree does not match number of roots");
                    }
                }
                int locationCount = errorLocations.length;
                int[] errorMagnitudes = new int[locationCount];
                for (int i = 0; i < locationCount; i++) {
                    int locationInverse = field.getInverse(errorLocations[i]);
                    int denominator = 1;
                    for (int j = 0; j < locationCount; j++) {
                        if (i != j) {
                            int term = field.multiply(errorLocations[j], locationInverse);
                            denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                        }
                    }
                    int magnitude = errorMagnitudes[i] = field.multiply(omega.evaluateAt(locationInverse), field.getInverse(denominator));
                    if (field.generatorBase != 0) {
                        errorMagnitudes[i] = field.multiply(magnitude, locationInverse);
                    }
                }
                int errorIndex = 0;
                // Positions count from the end of the original received array, so trimming leading
                // zeros does not shift them. With length 10 and a location whose log is 2, the
                // magnitude is XORed into index 7.
                while (errorIndex < errorLocations.length) {
                    int lastIndex = received.length - 1;
                    int location = errorLocations[errorIndex];
                    if (location != 0) {
                        int position = lastIndex - field.logTable[location];
                        if (position < 0) {
                            throw new ReedSolomonException("Bad error location");
                        }
                        received[position] ^= errorMagnitudes[errorIndex];
                        errorIndex++;
                        continue;
                    }
                    Logger4.log();
                    return 0;
                }
                // Number of symbols corrected in place.
                return errorLocations.length;
            }
            Logger4.log();
            return 0;
        }
        Logger4.log();
        return 0;
    }

    public File findCachedFile(String url) {
        // Checks the final (non-temp) names in order JSON, ZIP, GZIP and returns the first that
        // exists, or null if none does. Temp-named files are never matched.
        File jsonFile = new File(this.getNetworkCacheDir(), cacheFileName(url, FileType.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        }
        File zipFile = new File(this.getNetworkCacheDir(), cacheFileName(url, FileType.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(this.getNetworkCacheDir(), cacheFileName(url, FileType.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    public int getVersion(String name) {
        // Reads the string stored under "version_" + name and parses it with
        // DateParser.parseVersion.
        return DateParser.parseVersion((String) ((Map) this.delegate).get("version_".concat(name)));
    }

    public void updateVersion(String name, boolean increment) {
        Map values = (Map) this.delegate;
        // When a rebuild is needed, a fresh id is built from the current milliseconds times 100
        // plus a random value. Only this name's version is reset to 1, and increment is ignored.
        if (this.needsRebuild()) {
            TimeSource.INSTANCE.getClass();
            long base = System.currentTimeMillis() * 100;
            kotlin.random.oO0OO00.oO0Ooo.getClass();
            values.put("id", String.valueOf(kotlin.random.oO0OO00.oO0OooO.oO0OooO0(100L) + base));
            values.put("version_".concat(name), String.valueOf(1));
            return;
        }
        if (increment) {
            // Otherwise increment raises the stored version by one, so "4" becomes "5".
            int version = this.getVersion(name) + 1;
            values.put("version_".concat(name), String.valueOf(version));
        }
    }

    public File getNetworkCacheDir() {
        Context context = ((AppFileProvider) this.delegate).context;
        NetworkCompositionLoader loader = LoaderRegistry.INSTANCE;
        // "lottie_network_cache" under the app cache directory. A plain file with that name is
        // deleted so the directory can be created, and the results of delete and mkdirs are not
        // checked.
        File dir = new File(context.getCacheDir(), "lottie_network_cache");
        if (dir.isFile()) {
            dir.delete();
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    public File writeCacheFile(String url, InputStream stream, FileType fileType) throws IOException {
        // Writes under the temp name, so findCachedFile does not return the file while it is being
        // written.
        String fileName = cacheFileName(url, fileType, true);
        File file = new File(this.getNetworkCacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1. Both finally blocks close the
                // output and then the input stream, even when the copy throws, so the caller must
                // not reuse the stream.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }

        return file;
    }
    
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Forwards to the delegate's menu with 0 as the first argument and returns its result as
        // the handled flag.
        return ((PremiumMenuHolder) this.delegate).menu.onMenuItemSelected(0, item);
    }
    
    @Override
    public void onDetach() {
    }
    
    @Override
    public long skip(long count) throws IOException {
        InputStream stream = (InputStream) this.delegate;
        
        // A negative count skips nothing and returns 0.
        if (count < 0L) {
            return 0L;
        }
        
        long remaining;
        long skipped;
        // Repeats until count bytes are skipped or the stream ends, and returns the number
        // actually skipped. For count 10, if skip returns 6 and then 0, one byte is read and the
        // loop goes on with 3 remaining.
        for (remaining = count; remaining > 0L; remaining -= skipped) {
            skipped = stream.skip(remaining);
            
            // skip() made no progress: fall back to reading a single byte
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        
        return count - remaining;
    }
    
    /**
     * The single-column projection used by queryThumbnail.
     */
    public static final String[] DATA_PROJECTION = { "_data" };
}
