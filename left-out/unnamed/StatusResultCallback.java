/*
 * Forwards a Status and PendingIntent result to the wrapped ResultSink through
 * StatusCallbacks.dispatch. Both kind branches make the same call, so the value of kind does not
 * change what happens.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends ResultCallbackBase {
	public final ResultSink callback;
	public final int kind;

	public StatusResultCallback(ResultSink resultSink, int i) {
		super();
		this.kind = i;
		this.callback = resultSink;
	}

	@Override
	public final void onResult(Status status, PendingIntent pendingIntent) {
		switch (this.kind) {
			case 0:
				StatusCallbacks.dispatch(status, pendingIntent, this.callback);
				return;
			default:
				StatusCallbacks.dispatch(status, pendingIntent, this.callback);
				return;
		}
	}
}
