/*
 * A ViewPager with a flag that blocks paging and a guard around touch handling. When the flag is
 * off, both touch hooks claim every event without handing it to ViewPager, so child pages get no
 * input and nothing scrolls. Disabling the view makes both hooks return false, so events pass
 * through unhandled. IllegalArgumentException is caught in the touch hooks, and
 * ArrayIndexOutOfBoundsException only during dispatch; each is reported as an unhandled event.
 */
package toolkit.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CommonViewPager extends ViewPager {
    public boolean touchEventEnabled = true;

    public CommonViewPager(Context context) {
        this(context, (AttributeSet)null);
    }

    public CommonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Throwable th) {
            // Any other throwable is rethrown unchanged; only these two exception types turn into
            // a false result.
            if (!(th instanceof IllegalArgumentException || th instanceof ArrayIndexOutOfBoundsException)) {
                throw th;
            }
            return false;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.isEnabled()) {
            return false;
        }
        if (!this.touchEventEnabled) {
            // Returning true here steals the gesture from the child pages, while onTouchEvent
            // below consumes it without paging.
            return true;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!this.isEnabled()) {
            return false;
        }
        if (!this.touchEventEnabled) {
            return true;
        }
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public void setTouchEventEnable(boolean enable) {
        this.touchEventEnabled = enable;
    }



}
