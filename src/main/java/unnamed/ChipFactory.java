package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

/**
 * The chips of the key editor's tag row.
 */
public final class ChipFactory {
    public static final ChipFactory INSTANCE = new ChipFactory();

    private ChipFactory() {
    }

    /**
     * A tag: its close icon removes it.
     */
    public TagChip createCloseChip(Context context) {
        TagChip chip = new TagChip(context);
        chip.setCloseIconVisible(true);
        chip.setCloseIconResource(R.drawable.ic_chip_close_circle);
        return chip;
    }

    /**
     * The chip that picks another tag.
     */
    public TagChip createAddChip(Context context) {
        TagChip chip = new TagChip(context);
        chip.setChipIconResource(R.drawable.twotone_add_24);
        chip.setChipIconTint(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().accentColor));
        return chip;
    }
}
