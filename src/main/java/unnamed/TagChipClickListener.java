package unnamed;

import android.view.View;

/**
 * The tag chip of the keys tab. Kind 0, the chip: opens the tag chooser. Kind 1, its close icon:
 * clears the tag, so all keys show.
 */
public final class TagChipClickListener implements View.OnClickListener {
    public final TagFilterFragment fragment;
    public final int kind;

    public TagChipClickListener(TagFilterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            fragment.onTagSelected(null);
        }
        // Parked (J7 tag chooser, kind 0): a TagFilterDialog (in waiting/) with the current tag
        // selected, whose choice goes to fragment.onTagSelected.
    }
}
