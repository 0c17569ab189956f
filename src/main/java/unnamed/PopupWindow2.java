package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.dalsatix.passstore.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet that shows one page at a time (dialog_paged_popup): the page's view under a
 * toolbar with the page's title, and a back arrow on every page after the first. Subclasses make
 * the pages (createPage) and fill them before they show (bindPage); what the pages choose goes to
 * generateCallback.
 */
public abstract class PopupWindow2 {
    public final Context context;
    public final BottomSheetDialog dialog;
    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    public final FrameLayout pageContainer;
    public ValueChangeListener2 generateCallback;
    public ToolbarHost page;
    public int currentPage = -1;

    public PopupWindow2(Context context) {
        this.context = context;
        dialog = new BottomSheetDialog(context);
        View root = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_paged_popup, null, false);
        dialog.setContentView(root);
        toolbar = root.findViewById(R.id.toolbar);
        scrollView = root.findViewById(R.id.nested_scroll_view);
        pageContainer = root.findViewById(R.id.layout_container);
        toolbar.setNavigationOnClickListener(this::goToPreviousPage);
    }

    public abstract ToolbarHost createPage(int position);

    public abstract void bindPage(ToolbarHost page);

    public void show(int position) {
        setPage(position, false);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public final void goToPreviousPage(View view) {
        setPage(currentPage - 1, true);
    }

    /**
     * A position before the first page closes the popup.
     */
    public void setPage(int position, boolean animate) {
        if (position < 0) {
            dismiss();
            return;
        }
        currentPage = position;
        page = createPage(position);
        bindPage(page);
        View view = page.getToolbarView();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        pageContainer.removeAllViews();
        pageContainer.addView(view);
        toolbar.setTitle(page.getTitle());
        if (position > 0) {
            toolbar.setNavigationIcon(R.drawable.round_arrow_back_24);
        } else {
            toolbar.setNavigationIcon(null);
        }
        scrollView.scrollTo(0, 0);
    }
}
