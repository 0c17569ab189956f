/*
 * Timeout watchdog bound to one socket. When the timeout fires it closes the socket, logging a
 * close failure instead of throwing it, and it builds the SocketTimeoutException that callers
 * report.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends TimeoutWatchdog {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException iOException) {
        // The message is always "timeout"; a non-null cause is chained so the original IOException
        // is kept.
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            PlatformLog.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        } catch (AssertionError e2) {
            // An AssertionError is rethrown unless PlatformLog recognizes it, in which case it is
            // logged like any other close failure.
            if (!PlatformLog.isKnownAssertion(e2)) {
                throw e2;
            }
            PlatformLog.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, (Throwable) e2);
        }
    }
}
