package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dalsatix.passstore.R;

/**
 * The load-more footer of a list: a spinner while loading, otherwise a line of text that can be
 * tapped.
 */
public final class LoadStateFooterView extends LinearLayout {
    public final ProgressBar progressBar;
    public final TextView textView;
    public final LoadState loadState = new LoadState();

    public LoadStateFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = KeyboardUtils.dpToPx(12.0F);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        int size = KeyboardUtils.dpToPx(20.0F);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMarginStart(padding);
        addView(textView, params);
        loadState.setState(1, false);
    }

    public void setOnLoadStateClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    /**
     * 1 is ready to load more, 2 loading and 3 no more items.
     */
    public final class LoadState {
        public int state;

        public void setState(int state, boolean animate) {
            this.state = state;
            progressBar.setVisibility(state == 2 ? VISIBLE : GONE);
            textView.setText(state == 2 ? R.string.label_loading : (state == 3 ? R.string.label_load_no_more : R.string.label_load_more));
            // Only the ready state can be tapped.
            setClickable(state == 1);
            if (animate) {
                setAlpha(0.0F);
                animate().alpha(1.0F).start();
            }
        }
    }
}
