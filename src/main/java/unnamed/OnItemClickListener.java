package unnamed;

import android.view.View;

/**
 * Told when a list item is clicked, with its adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
