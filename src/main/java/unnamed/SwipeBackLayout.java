/*
 * A FrameLayout that wraps one content view and hands its touch events to a ViewDragHelper, so the
 * content can be dragged from the left, right or bottom edge. attachToActivity moves the
 * activity's first content child into this layout, and onLayout then places it at
 * contentLeft/contentTop. drawChild reads edgeFlags, clipEdges, scrimColor and scrimAlpha to paint
 * edge shadows and a fading scrim. computeScroll recomputes scrimAlpha on each frame and keeps the
 * settle animation going. Touches that start inside an excluded view's visible rect are not
 * intercepted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.dalsatix.passstore.R;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.customview.widget.ViewDragHelper;

/**
 * Touch capable layout with swipe gesture
 * <p>
 * Usage
 * <p>
 * 1. As a child of activity root view
 * 2. Wrapper of single child
 */
@SuppressWarnings("deprecation")
public final class SwipeBackLayout extends FrameLayout {

    // edge flags: 1 left, 2 right, 8 bottom
    public static final int[] EDGE_MODES = {1, 2, 8, 11};

    /**
     * Created in the constructor with DragCallback and the layout itself, and shared by the touch
     * handling, drawing and scroll paths; it is final so every path sees the same drag state.
     */
    public final ViewDragHelper dragHelper;
    public boolean enableGesture = true;
    public int edgeFlags;
    public Drawable shadowLeft;
    public Drawable shadowRight;
    public Drawable shadowBottom;
    public float scrollPercent;
    public int clipEdges;
    /**
     * Default scrim is black with alpha 0x99; only its alpha bits are scaled by scrimAlpha when
     * drawing.
     */
    public int scrimColor = 0x99000000;
    /**
     * Set in computeScroll to 1 - scrollPercent, so it gives the strength of both the shadows and
     * the scrim; at 0 or below, drawChild paints neither.
     */
    public float scrimAlpha;
    /**
     * True only while onLayout positions the content view, so that requestLayout can drop calls
     * made during that pass.
     */
    public boolean inLayout;
    public final Rect contentHitRect = new Rect();
    public float scrollThreshold = 0.3F;
    /**
     * Offsets where onLayout places the content view's top-left corner.
     */
    public int contentLeft;
    public int contentTop;
    public View contentView;

    /**
     * Views excluded from the swipe gesture
     */
    public final HashSet<View> excludedViews = new HashSet<>();

    /**
     * External swipe listeners
     */
    public ArrayList<SwipeListener> swipeListeners;

    /**
     * Reused rect to reduce allocations
     */
    public final Rect tempRect = new Rect();
    public boolean pageTranslucent = false;

    /**
     * Used for swipe exclude
     */
    public float downX;
    public float downY;

    /**
     * Recorded by attachToActivity even when the content container has no child to move.
     */
    public Activity activity;

    public SwipeBackLayout(Context context) {
        super(context, null);

        // The callback must exist before ViewDragHelper.create, which takes it at construction.
        DragCallback callback = new DragCallback(this);
        dragHelper = ViewDragHelper.create(this, callback);

        // With a null attribute set, the values come only from the theme's SwipeBackLayoutStyle or
        // the default SwipeBackLayout style; any drawable id these leave unset falls back to the
        // bundled shadows below.
        TypedArray a = context.obtainStyledAttributes(
                null,
                R.styleable.SwipeBackLayout,
                R.attr.SwipeBackLayoutStyle,
                R.style.SwipeBackLayout
        );

        // custom attrs
        int edgeSize = a.getDimensionPixelSize(1, -1);
        if (edgeSize > 0)
            setEdgeSize(edgeSize);
        // The stored integer indexes EDGE_MODES, so a value of 3 selects 11, which is left, right
        // and bottom together.
        setEdgeTrackingEnabled(EDGE_MODES[a.getInt(0, 0)]);


        int shadowLeftResId = a.getResourceId(3, R.drawable.shadow_left);
        int shadowRightResId = a.getResourceId(4, R.drawable.shadow_right);
        int shadowBottomResId = a.getResourceId(2, R.drawable.shadow_bottom);

        setShadow(shadowLeftResId, 1);
        setShadow(shadowRightResId, 2);
        setShadow(shadowBottomResId, 8);
        // The TypedArray must be recycled once all values have been read; no attribute is read
        // after this point.
        a.recycle();

        float density = getResources().getDisplayMetrics().density;
        // 400 dp per second converted to pixels, for example 800 px/s at density 2.0.
        final float minVel = 400 * density;
        dragHelper.setMinVelocity(minVel);
    }

    private void setContentView(View view) {
        contentView = view;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Local copies of the reused rect and the exclusion set for the loop below.
        final Rect tempRect = this.tempRect;
        final HashSet<View> excludedViews = this.excludedViews;
        try {
            if (enableGesture) {
                boolean interceptedTouch = true;
                // With no excluded views, every event goes straight to the drag helper's decision.
                if (!excludedViews.isEmpty()) {
                    int actionMasked = ev.getActionMasked();
                    if (actionMasked == MotionEvent.ACTION_DOWN
                            || actionMasked == MotionEvent.ACTION_POINTER_DOWN) {

                        int actionIndex;
                        // A secondary finger uses the index of the pointer that just went down; a
                        // negative index ends the gesture check with no interception.
                        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                            actionIndex = ev.getActionIndex();
                            if (actionIndex < 0) {
                                return false;
                            }

                            ev.getPointerId(actionIndex);
                        } else {
                            // For the first finger, the index is looked up from pointer 0's id.
                            actionIndex = ev.findPointerIndex(ev.getPointerId(0));
                            if (actionIndex < 0) {
                                return false;
                            }
                        }
                        downX = ev.getX(actionIndex);
                        downY = ev.getY(actionIndex);

                        // The first excluded view whose on-screen visible rect holds the down
                        // point turns interception off for this event.
                        for (View view : excludedViews) {
                            view.getGlobalVisibleRect(tempRect);
                            if (tempRect.contains((int) downX, (int) downY)) {
                                interceptedTouch = false;
                                break;
                            }
                        }
                    }
                }
                // Even when no excluded view is hit, the drag helper still decides whether the
                // drag has started.
                return interceptedTouch && dragHelper.shouldInterceptTouchEvent(ev);
            }
            return false;
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        try {
            // While gestures are enabled, any failure inside the drag helper is swallowed, and
            // true is still returned so this layout keeps receiving the rest of the gesture.
            dragHelper.processTouchEvent(event);
        } catch (Exception exception) {
            // errors while dragging are ignored
        }
        return true;
    }

    /**
     * Add a callback for the slide progress
     *
     * @param listener Listeners
     */
    @Deprecated
    public void setSwipeListener(SwipeListener listener) {
        // The list is created on first use, and adding the same listener twice stores it twice.
        if (swipeListeners == null) swipeListeners = new ArrayList<>();
        swipeListeners.add(listener);
    }

    /**
     * Set up the scrolling threshold
     *
     * @param threshold scrolling threshold, range from 0 to 1.0
     */
    public void setScrollThresHold(float threshold) {
        // Both bounds are exclusive: 0 and 1.0 are rejected with a warning and the previous value,
        // 0.3 by default, is kept.
        if (threshold >= 1.0f || threshold <= 0) {
            Log.w("SwipeBackLayout", "Threshold value should be between 0 and 1.0");
            return;
        }
        scrollThreshold = threshold;
    }

    /**
     * Set scrim, the translucent overlay when scrolling a view
     *
     * @param color ARGB color
     */
    public void setScrimColor(int color) {
        scrimColor = color;
        invalidate();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the content view is positioned; it keeps its measured size and is moved to the
        // stored offsets.
        inLayout = true;
        if (contentView != null) {
            int left = this.contentLeft;
            int top = this.contentTop;
            contentView.layout(left, top, left + contentView.getMeasuredWidth(), top + contentView.getMeasuredHeight());
        }
        inLayout = false;
    }

    @Override
    public final void requestLayout() {
        // Calls arriving while inLayout is set are dropped, so positioning the child cannot
        // schedule another layout pass.
        if (!inLayout) {
            super.requestLayout();
        }
    }

    // 绘制阴影
    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean drawContent = child == this.contentView;

        boolean ret = super.drawChild(canvas, child, drawingTime);
        // Decorations are drawn only after the content child itself, only while the drag helper is
        // not idle (state 0), and only while scrimAlpha is positive.
        if (this.scrimAlpha > 0.0F && drawContent && this.dragHelper.getViewDragState() != 0) {
            Rect contentRect = this.contentHitRect;
            // The child's hit rect gives its current bounds, so the shadows follow the dragged
            // position.
            child.getHitRect(contentRect);

            if ((this.edgeFlags & 1) != 0) {
                Drawable shadowLeft = this.shadowLeft;
                shadowLeft.setBounds(
                        contentRect.left - shadowLeft.getIntrinsicWidth(),
                        contentRect.top,
                        contentRect.left,
                        contentRect.bottom
                );
                // Shadow opacity follows scrimAlpha, for example 0.5 × 255 gives 127 after
                // truncation.
                shadowLeft.setAlpha((int) (scrimAlpha * 0xFF));
                shadowLeft.draw(canvas);
            }
            if ((this.edgeFlags & 2) != 0) {
                Drawable shadowRight = this.shadowRight;
                shadowRight.setBounds(
                        contentRect.right,
                        contentRect.top,
                        contentRect.right + shadowRight.getIntrinsicWidth(),
                        contentRect.bottom
                );
                shadowRight.setAlpha((int) (scrimAlpha * 0xFF));
                shadowRight.draw(canvas);
            }
            if ((this.edgeFlags & 8) != 0) {
                Drawable shadowBottom = this.shadowBottom;
                shadowBottom.setBounds(
                        contentRect.left,
                        contentRect.bottom,
                        contentRect.right,
                        contentRect.bottom + shadowBottom.getIntrinsicHeight()
                );
                shadowBottom.setAlpha((int) (scrimAlpha * 0xFF));
                shadowBottom.draw(canvas);
            }

            // Scales only the scrim color's alpha byte; with 0x99000000 and scrimAlpha 0.5, 153 ×
            // 0.5 truncates to 76, giving 76 << 24 with the RGB bits unchanged.
            int alpha = (int) (((this.scrimColor & 0xFF000000) >>> 24) * this.scrimAlpha);
            int color = alpha << 24 | this.scrimColor & 0xFFFFFF;

            // Bits are tested in the order left, right, bottom, and only the first set bit clips:
            // the area left of the child, right of it, or below it; with none set the scrim fills
            // the whole canvas.
            if ((this.clipEdges & 1) != 0) {
                canvas.clipRect(0, 0, child.getLeft(), this.getHeight());
            } else if ((this.clipEdges & 2) != 0) {
                canvas.clipRect(child.getRight(), 0, this.getRight(), this.getHeight());
            } else if ((this.clipEdges & 8) != 0) {
                canvas.clipRect(child.getLeft(), child.getBottom(), this.getRight(), this.getHeight());
            }

            // The scrim color is painted over whatever area the clip left open.
            canvas.drawColor(color);
        }
        return ret;
    }

    @Override
    public final void computeScroll() {
        // For example, a scrollPercent of 0.25 gives a scrimAlpha of 0.75, so the decorations fade
        // as the percentage grows toward 1.
        scrimAlpha = 1 - scrollPercent;

        // Keeps frames coming while the content settles.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }


    // --------- Public Methods ----------

    /**
     * Enable a gesture for current view canvas
     *
     * @param enable if gesture allowed
     */
    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void setPageTranslucent(boolean translucent){
        this.pageTranslucent = translucent;
    }

    /**
     * Edge size attribute hook; has no effect
     *
     * @param size Part
     */
    public void setEdgeSize(int size) {
    }

    /**
     * Set shadow drawables of edge
     *
     * @param shadow     resource drawable
     * @param edgeFlags  edge to locate
     */
    public final void setShadow(int shadow, int edgeFlags) {
        // The drawable goes into one slot only, chosen by the first set bit in the order left,
        // right, bottom; flags of 3 set only the left shadow, and flags with none of these bits
        // drop the drawable.
        Drawable drawable = getContext().getDrawable(shadow);
        if ((edgeFlags & 1) != 0) {
            shadowLeft = drawable;
        } else if ((edgeFlags & 2) != 0) {
            shadowRight = drawable;
        } else if ((edgeFlags & 8) != 0) {
            shadowBottom = drawable;
        }
        invalidate();
    }


    public void setEdgeTrackingEnabled(int flags) {
        // The same flags are stored for drawChild, which uses them to choose which shadows to
        // paint, and passed on to the drag helper.
        dragHelper.setEdgeTrackingEnabled(edgeFlags = flags);
    }

    /**
     * to attach this view to specific activity
     *
     * @param activity the activity need swipe
     */
    public final void attachToActivity(Activity activity) {
        this.activity = activity;
        // The first child of android.R.id.content becomes the content view; if there is none,
        // nothing else changes.
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        View child = decorView.getChildAt(0);
        if (child == null) return;
        // The child must leave its old parent before addView, since a view can have only one
        // parent.
        decorView.removeView(child);
        addView(child);
        setContentView(child);
        // Inserting this layout at index 0 puts it where the moved child used to be.
        decorView.addView(this, 0);
    }
}
