/*
 * Turns a Throwable into a toast message. classifyError maps null to 1, five network exception
 * types to 3 and everything else to 2. getErrorTip maps a type to a string resource. showError
 * first handles TipException directly and unwraps a CompositeException, then returns on type 1 and
 * toasts the tip for any other type.
 */
package unnamed;

import app.dalsatix.passstore.R;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import io.reactivex.rxjava3.exceptions.CompositeException;

import javax.net.ssl.SSLHandshakeException;

public final class ErrorUtils {
    public static final int NONE = 0;

    static {
        new ErrorUtils();
    }

    private ErrorUtils() {
    }

    /**
     * classifyError never returns 4; only getErrorTip and showError handle that value.
     */
    public static final int classifyError(Throwable error) {
        if (error == null) {
            return 1;
        }
        if (isNetworkError(error)) {
            return 3;
        }
        return 2;
    }

    public static final boolean isNetworkError(Throwable error) {
        // The ternary chain is an OR of five instanceof checks; of the SSL failures only
        // SSLHandshakeException counts as a network error.
        if (error instanceof UnknownHostException ? true : error instanceof TimeoutException ? true : error instanceof SocketTimeoutException ? true : error instanceof SocketException ? true : error instanceof SSLHandshakeException) {
            return true;
        }
        return false;
    }

    public static final String getErrorTip(int errorType) {
        // Mapping: 1 gives tip_load_success, 2 tip_load_error, 3 tip_no_network, 4
        // tip_service_error, and any other value tip_load_success.
        return ResourceHelper.getString(errorType != 1 ? errorType != 2 ? errorType != 3 ? errorType != 4 ? R.string.tip_load_success : R.string.tip_service_error : R.string.tip_no_network : R.string.tip_load_error : R.string.tip_load_success);
    }

    public static final void showError(Throwable error) {
        if (error == null) {
            return;
        }
        // A TipException shows its own tip only when ErrorTipConfig.handler is set; otherwise it
        // is classified like any other error.
        if (ErrorTipConfig.handler != null && (error instanceof TipException)) {
            ToastHelper.show(((TipException) error).tip);
            return;
        }
        int i = ErrorUtils.NONE;
        // report only the first cause of a combined error
        if (error instanceof CompositeException) {
            List list = ((CompositeException) error).getExceptions();
            // A null or empty exception list leaves the CompositeException itself to be
            // classified, which yields type 2.
            if (!(list == null || list.isEmpty())) {
                error = (Throwable) list.get(0);
            }
        }
        int errorType = classifyError(error);
        if (errorType == 1) {
            return;
        }
        // Every branch toasts getErrorTip(errorType); a SocketException gives type 3 and
        // tip_no_network, an IllegalStateException type 2 and tip_load_error.
        if (errorType != 2) {
            if (errorType != 3) {
                if (errorType != 4) {
                    ToastHelper.show(getErrorTip(errorType));
                    return;
                }
                ToastHelper.show(getErrorTip(errorType));
                return;
            }
            ToastHelper.show(getErrorTip(errorType));
            return;
        }
        ToastHelper.show(getErrorTip(errorType));
    }
}
