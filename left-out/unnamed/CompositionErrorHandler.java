/*
 * Receives a Throwable from a composition load and logs it by kind. Socket, closed-channel,
 * interrupted-I/O, protocol, SSL, unknown-host and unknown-service failures go to a warn-once log
 * as load failures. Every other throwable is logged as an error while parsing.
 */
package unnamed;

import android.graphics.Matrix;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements ResultListener {

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        Matrix matrix = GraphicsUtils.sharedMatrix;
        // SocketTimeoutException extends InterruptedIOException, so timeouts also take the
        // warn-once branch.
        if ((th instanceof SocketException) || (th instanceof ClosedChannelException) || (th instanceof InterruptedIOException) || (th instanceof ProtocolException) || (th instanceof SSLException) || (th instanceof UnknownHostException) || (th instanceof UnknownServiceException)) {
            LottieLog.warnOnceWithThrowable("Unable to load composition.", th);
        } else {
            Logger4.error("Unable to parse composition", th);
        }
    }
}
