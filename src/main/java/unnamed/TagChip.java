package unnamed;

import android.content.Context;

import com.google.android.material.chip.Chip;

/**
 * A tag's chip in the key editor: the tag's name with a close icon, or the add chip.
 */
public final class TagChip extends Chip {
    public TagChip(Context context) {
        super(context);
    }
}
