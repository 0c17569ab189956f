package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Kind 2: a touch or a scroll that the view handles itself (not one of its fields) runs the action
 * once, after the event is handled; the touch goes on as usual.
 */
public final class DelayedTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Runnable action;
    public boolean posted;

    public DelayedTouchListener(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (!posted && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            posted = true;
            view.post(this.action);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            posted = false;
        }
        return false;
    }
}
