/*
 * Shows selected tags as closable chips in a FlowLayout. Each selected tag is appended to the list
 * and given a chip, and a trailing add chip is shown while fewer than three tags are held and
 * hidden otherwise. flowLayout must be set before any chip is created.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.TagEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import toolkit.ui.widget.viewgroup.FlowLayout;

public final class TagChipsManager {

    /* ----------------------------------- Variable ----------------------------------- */

    public final TagClickListener onTagCloseListener;

    public List<TagEntity> tags;
    public FlowLayout flowLayout;
    public TagChip addButtonChip;

    /* ----------------------------------- Inner ----------------------------------- */

    public TagChipsManager() {
        // One listener, built with 0, is shared by every tag chip's close icon; the add chip gets
        // its own listener built with 1.
        onTagCloseListener = new TagClickListener(this, 0);
    }

    public final void addTagChip(TagEntity tag) {
        TagChip chip = ChipFactory.INSTANCE.createCloseChip(flowLayout.getContext());
        chip.setEllipsize(TextUtils.TruncateAt.END);
        chip.setText(tag.getTagName());
        chip.setTag(tag);
        chip.setOnCloseIconClickListener(onTagCloseListener);
        // The tag entity is stored as the chip's view tag, so the shared close listener can tell
        // which chip was hit.
        int pos = flowLayout.getChildCount();
        // keep the add chip as the last child
        if (addButtonChip != null) {
            --pos;
        }
        flowLayout.addView(chip, pos);
    }

    public final void updateAddButton() {
        // The add chip is created lazily on first need and afterwards only toggled between VISIBLE
        // and GONE.
        if ((tags != null ? tags.size() : 0) < 3) {
            if (addButtonChip == null) {
                addButtonChip = ChipFactory.INSTANCE.createAddChip(flowLayout.getContext());
                flowLayout.addView(addButtonChip);
                addButtonChip.setText(ResourceHelper.getString(R.string.label_tag_add));
                addButtonChip.setOnClickListener(new TagClickListener(this, 1));
            }
            if (addButtonChip != null) {
                addButtonChip.setVisibility(View.VISIBLE);
            }
        } else if (addButtonChip != null) {
            addButtonChip.setVisibility(View.GONE);
        }
    }

    /**
     * A tag picked for the key gets its chip. A tag is added only while at most three tags are
     * held; a null list counts as empty and is created on first add.
     */
    public final Unit onSelected(TagEntity tag) {
        // The tag is listed before its chip is added, and the add button is updated last so it
        // sees the new count. With two tags held, a third makes the count 3 and hides the add
        // chip.
        if ((tags != null ? tags.size() : 0) <= 3) {
            if (tags == null) {
                tags = new ArrayList<>(3);
            }
            tags.add(tag);
            addTagChip(tag);
            updateAddButton();
        }
        return Unit.INSTANCE;
    }
}
