/*
 * Resolution task that starts its intent for a result with request code 2 from its host. Request
 * type 0 casts the host to GoogleApiActivity and any other type casts it to ActivityResultHost. A
 * null intent starts nothing.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class StartActivityForResultTask
        extends ResolutionTask {
    public final int requestType;
    public final Object host;
    public final Intent intent;

    public StartActivityForResultTask(Intent intent, Object host, int requestType) {
        this.requestType = requestType;
        this.intent = intent;
        this.host = host;
    }

    @Override
    public final void execute() {
        // A host of the wrong type for its request type fails with ClassCastException, but only
        // when the intent is non-null.
        switch (this.requestType) {
            case 0: {
                if (this.intent != null) {
                    ((GoogleApiActivity) this.host).startActivityForResult(this.intent, 2);
                }

                break;
            }
            default: {
                if (this.intent != null) {
                    ((ActivityResultHost) this.host).startActivityForResult(this.intent, 2);
                }
            }
        }
    }
}
