// Stand-in for the fast scroller of the L4Digital FastScroll library (not served by the registry
// this build uses), with the members the app calls: a handle at the side of a list that follows
// its scrolling and, dragged, scrolls it; while it is dragged the pull-to-refresh is off and,
// with a section indexer, a bubble names the section.
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FastScroller extends FrameLayout {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SectionIndexer sectionIndexer;
    public final View handle;
    public final TextView bubble;
    public boolean dragging;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (!dragging) {
                updateHandle();
            }
        }
    };

    /**
     * The attributes are those of the view it is declared with; none of them is its own.
     */
    public FastScroller(Context context, AttributeSet attrs) {
        super(context);
        handle = new View(context);
        handle.setBackground(round(0xFF888888));
        addView(handle, new LayoutParams(dp(6), dp(48), Gravity.END));
        bubble = new TextView(context);
        bubble.setBackground(round(0xFF888888));
        bubble.setTextColor(0xFFFFFFFF);
        bubble.setPadding(dp(12), dp(6), dp(12), dp(6));
        bubble.setVisibility(GONE);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private GradientDrawable round(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(12));
        drawable.setColor(color);
        return drawable;
    }

    public void setHandleColor(int color) {
        ((GradientDrawable) handle.getBackground()).setColor(color);
    }

    public void setBubbleColor(int color) {
        ((GradientDrawable) bubble.getBackground()).setColor(color);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout layout) {
        swipeRefreshLayout = layout;
    }

    public void setSectionIndexer(SectionIndexer indexer) {
        sectionIndexer = indexer;
    }

    /**
     * Places this scroller along the end edge of the parent, over its whole height.
     */
    public void setLayoutParams(ViewGroup parent) {
        setLayoutParams(new FrameLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    /**
     * Puts the handle where the list's scroll offset is; hidden when the list does not scroll.
     */
    public void updateHandle() {
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        handle.setVisibility(range > 0 ? VISIBLE : INVISIBLE);
        if (range > 0) {
            float proportion = recyclerView.computeVerticalScrollOffset() / (float) range;
            handle.setY(proportion * (getHeight() - handle.getHeight()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < handle.getX() - dp(16) || handle.getVisibility() != VISIBLE) {
                    return false;
                }
                dragging = true;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                }
                // fall through: the down event moves the handle too
            case MotionEvent.ACTION_MOVE: {
                float proportion = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
                handle.setY(proportion * (getHeight() - handle.getHeight()));
                int count = recyclerView.getAdapter().getItemCount();
                int position = Math.min(count - 1, (int) (proportion * count));
                if (position >= 0) {
                    recyclerView.scrollToPosition(position);
                    if (sectionIndexer != null) {
                        Object[] sections = sectionIndexer.getSections();
                        int section = sectionIndexer.getSectionForPosition(position);
                        if (sections != null && section >= 0 && section < sections.length) {
                            bubble.setText(String.valueOf(sections[section]));
                            bubble.setVisibility(VISIBLE);
                            bubble.setY(handle.getY());
                        }
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                bubble.setVisibility(GONE);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }
                return true;
            default:
                return false;
        }
    }
}
