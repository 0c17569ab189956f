/*
 * A single Handler subclass whose kind field selects one of several behaviours; target holds the
 * object each kind acts on. Kind 4 is intercepted in dispatchMessage and posts an ActivityRunnable
 * onto the bound activity's UI thread. Other kinds run through handleMessage: kind 0 routes dialog
 * button clicks and dismissals, kind 1 drives keyboard key preview, key repeat and long press,
 * kind 2 delivers queued local broadcasts, kind 3 attaches a preference screen to a list, and kind
 * 5 forwards to OauthWebView. The constructor used sets the looper, and the no-argument one leaves
 * target null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.preference.PreferenceScreen;

import app.dalsatix.passstore.module.input.BaseKeyboardView;

import com.baidu.oauth.sdk.auth.OauthWebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class MultiHandler extends Handler {
    /**
     * Fixed per instance and checked on every message, so one handler never switches behaviour.
     */
    public final int kind;
    /**
     * Its type depends on kind: a WeakReference to a dialog, a keyboard view, a broadcast manager,
     * a preference fragment, an ActivityBinder or a web view.
     */
    public Object target;

    public MultiHandler(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Kind 4 skips handleMessage and any Runnable callback on the message: each message,
        // whatever its what, posts one ActivityRunnable, and it is dropped when the binder has no
        // activity.
        int kind = this.kind;
        switch (kind) {
            case 4:
                ActivityBinder binder = (ActivityBinder) this.target;
                Activity activity = binder.activity;
                if (activity != null) {
                    activity.runOnUiThread(new ActivityRunnable(binder, 1));
                }
                break;
            default:
                super.dispatchMessage(msg);
                break;
        }
    }

    /**
     * Binds to the given looper, unlike the other constructors, which use the looper of the
     * calling thread.
     */
    public MultiHandler(Object m, Looper m2, int kind) {
        super(m2);
        this.kind = kind;
        this.target = m;
    }

    /**
     * target stays null, so a dialog button message would fail on the WeakReference dereference
     * until target is assigned.
     */
    public MultiHandler() {
        this.kind = 0;
    }

    @Override
    public void handleMessage(Message msg) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // -1, -2 and -3 are DialogInterface's positive, negative and neutral button ids.
                // msg.obj carries the listener and the dialog comes from the weak reference, so a
                // collected dialog reaches onClick as null.
                switch (msg.what) {
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) this.target).get(),
                                msg.what);
                        break;
                    // msg.obj holds the dialog itself here, not a listener.
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                }
                break;
            case 1:
                BaseKeyboardView baseKeyboardView = (BaseKeyboardView) this.target;
                switch (msg.what) {
                    case 1:
                        // arg1 carries the index of the key whose preview is shown.
                        baseKeyboardView.showKey(msg.arg1);
                        break;
                    case 2:
                        // 4 is View.INVISIBLE, which hides the preview but keeps its space in the
                        // layout.
                        baseKeyboardView.previewText.setVisibility(4);
                        break;
                    // Resends the repeat key at its origin, then schedules itself again 50 ms
                    // later, so repeating goes on until message 3 is removed from the queue.
                    case 3:
                        Key[] keys = baseKeyboardView.keys;
                        Key k = keys[baseKeyboardView.repeatKeyIndex];
                        baseKeyboardView.detectAndSendKey(baseKeyboardView.currentKeyIndex, k.originX, k.originY, baseKeyboardView.lastTapTime);
                        Message msg2 = Message.obtain(this, 3);
                        sendMessageDelayed(msg2, 50L);
                        break;
                    case 4:
                        MotionEvent motionEvent = (MotionEvent) msg.obj;
                        // The bounds checks keep a stale or negative currentKeyIndex from indexing
                        // keys; abortKey is set only when onLongPress reports that it handled the
                        // press.
                        if (baseKeyboardView.popupLayout != 0
                                && baseKeyboardView.currentKeyIndex >= 0
                                && baseKeyboardView.currentKeyIndex < baseKeyboardView.keys.length
                                && baseKeyboardView.onLongPress(baseKeyboardView.keys[baseKeyboardView.currentKeyIndex])) {
                            baseKeyboardView.abortKey = true;
                            baseKeyboardView.showPreview(-1);
                        }
                        break;
                }
                break;
            case 2:
                // The queue is copied and cleared under the receivers lock, and receivers are
                // called outside it, so they can register or send without holding the lock; the
                // loop repeats until no broadcasts remain.
                int action = msg.what;
                switch (action) {
                    case 1:
                        BroadcastManager i = ((BroadcastManager) this.target);
                        for (; ; ) {
                            BroadcastRecord[] pendingResultsArray = null;
                            int which;
                            synchronized (i.receivers) {
                                which = ((ArrayList) i.pendingBroadcasts).size();
                                if (which <= 0) {
                                    return;
                                } else {
                                    pendingResultsArray = new BroadcastRecord[which];
                                }
                                ((ArrayList) i.pendingBroadcasts).toArray(pendingResultsArray);
                                ((ArrayList) i.pendingBroadcasts).clear();
                            }

                            for (int j = 0; j < which; j++) {
                                BroadcastRecord broadcastInfo = pendingResultsArray[j];
                                int i2 = ((ArrayList) broadcastInfo.receivers).size();
                                for (int i3 = 0; i3 < i2; i3++) {
                                    ReceiverRecord ri = (ReceiverRecord) ((ArrayList) broadcastInfo.receivers).get(i3);
                                    // Receivers flagged dead are skipped rather than removed from
                                    // the record.
                                    if (!ri.dead) {
                                        ri.receiver
                                                .onReceive((Context) i.appContext,
                                                        ((Intent) broadcastInfo.intent));
                                    }
                                }
                            }
                        }
                }
                // Reached only for what values other than 1, because the drain loop always leaves
                // the method through return.
                super.handleMessage(msg);
                break;
            case 3:
                action = msg.what;
                switch (action) {
                    case 1:
                        // Does nothing while the manager has no preference screen; otherwise the
                        // list gets a new adapter before the screen is told it is attached.
                        PreferenceListFragment fragment = (PreferenceListFragment) this.target;
                        PreferenceScreen preferenceScreen = fragment.preferenceManager.preferenceScreen;
                        if (preferenceScreen != null) {
                            fragment.listView.setAdapter(fragment.createAdapter(preferenceScreen));
                            preferenceScreen.onAttached();
                        }
                }

                break;
            case 5:
                action = msg.what;
                switch (action) {
                    case 1:
                        // Only what 1 is forwarded; any other what for this kind is ignored.
                        OauthWebView webView = (OauthWebView) this.target;
                        OauthWebView.onHandlerMessage(webView);
                }
                break;
            default:
                // Covers kind 4 and unknown kinds, although kind 4 messages never reach here
                // through dispatchMessage.
                super.handleMessage(msg);
        }


    }

}
