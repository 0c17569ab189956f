/*
 * A RecyclerView touch listener that hands events either to a TouchDispatcher (kind 0) or to a
 * GestureDetector (any other kind). The handled flag blocks interception until the next
 * ACTION_DOWN clears it. setActive and reset set and clear that flag. For the detector kind, they
 * also feed it a cancel event.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class TouchListener implements RecyclerTouchListener, Resettable {
	public final int kind;
	public final Object delegate;
	/**
	 * While true, onInterceptTouchEvent returns false without consulting the delegate.
	 */
	public boolean handled;

	public TouchListener(int i, Object obj) {
		this.kind = i;
		this.delegate = obj;
	}

	private final void dispatchTouch(RecyclerView recyclerView, MotionEvent motionEvent) {
	}

	@Override
	public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
		switch (this.kind) {
			case 0:
				((TouchDispatcher) this.delegate).onInterceptTouchEvent(recyclerView, motionEvent);
				return;
			default:
				return;
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
		switch (this.kind) {
			case 0:
				// Masked action 0 is ACTION_DOWN, which starts a new gesture, so a handled flag
				// left from the previous gesture is cleared before deciding.
				if (handled && motionEvent.getActionMasked() == 0) {
					handled = false;
				}
				if (handled || !((TouchDispatcher) this.delegate).onInterceptTouchEvent(recyclerView, motionEvent)) {
					return false;
				}
				return true;
			default:
				if (handled && motionEvent.getActionMasked() == 0) {
					handled = false;
				}
				if (handled || !((GestureDetector) this.delegate).onTouchEvent(motionEvent)) {
					return false;
				}
				return true;
		}
	}

	@Override
	public final boolean isReady() {
		switch (this.kind) {
			case 0:
				return handled;
			default:
				return true;
		}
	}

	@Override
	public final void setActive(boolean z) {
		switch (this.kind) {
			case 0:
				handled = true;
				return;
			default:
				// Only a true argument has an effect. It marks the listener handled and sends
				// ACTION_CANCEL (action 3) so the detector drops any gesture in progress.
				if (z) {
					handled = z;
					((GestureDetector) this.delegate).onTouchEvent(MotionEvent.obtain(0, 1, 3, 0.0f, 0.0f, 0));
					return;
				}
				return;
		}
	}

	@Override
	public final void reset() {
		switch (this.kind) {
			case 0:
				handled = false;
				return;
			default:
				handled = false;
				((GestureDetector) this.delegate).onTouchEvent(MotionEvent.obtain(0, 1, 3, 0.0f, 0.0f, 0));
				return;
		}
	}
}
