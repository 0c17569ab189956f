package unnamed;

import android.widget.LinearLayout;

/**
 * Fills the key preview's field list (layout_preview) for one kind of template.
 */
public interface KeyPreviewAdapter {
    void bindPreview(LinearLayout layout);
}
