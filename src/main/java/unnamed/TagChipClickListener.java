package unnamed;

import android.view.View;

import app.dalsatix.passstore.model.database.table.TagEntity;

import kotlin.Unit;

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
            fragment.onTagSelected(TagFilterDialog.ALL_TAG);
            return;
        }
        // The chooser marks the current tag; a tapped tag (or the "all" entry) goes to
        // onTagSelected when the dialog closes.
        TagFilterDialog dialog = new TagFilterDialog(fragment.requireContext());
        dialog.onSelected = tag -> {
            fragment.onTagSelected((TagEntity) tag);
            return Unit.INSTANCE;
        };
        dialog.refreshItems();
        // The filter's tag id also holds a tag restored from the saved filter; with no tag it is 0,
        // the id of the "all" entry.
        dialog.selectedId = fragment.filterState.tagId;
        dialog.showAtContentSize();
    }
}
