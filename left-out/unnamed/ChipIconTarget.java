/*
 * Image-load target that puts a loaded, cleared or failure drawable onto a chip. When the chip's
 * icon size is positive, the constructor sizes the target to it. Every load callback goes to
 * applyDrawable, which picks the chip slot from gravity. Gravity is fixed to START here, so
 * drawables go to the chip icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.google.android.material.chip.Chip;

/**
 * A simple target used to change the image of a chip when it is loaded. This is used in
 * conjunction with a {@link Chip} view.
 */
public final class ChipIconTarget extends DrawableTarget {
    public final Chip2 chip;
    public final int gravity;

    public ChipIconTarget(Chip2 chip) {
        // A non-positive icon size leaves width and height as DrawableTarget set them. The float
        // size is truncated to an int, so 24.5 becomes 24.
        if (chip.getChipIconSize() > 0) {
            int width = (int) chip.getChipIconSize();
            int height = (int) chip.getChipIconSize();
            this.width = width;
            this.height = height;
        }
        this.chip = chip;
        this.gravity = Gravity.START;
    }

    @Override
    public final void onResourceReady(Object obj) {
        applyDrawable((Drawable) obj);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        applyDrawable(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        applyDrawable(drawable);
    }

    public final void applyDrawable(Drawable drawable) {
        Chip chip = this.chip;
        switch (gravity) {
            case Gravity.START:
            case Gravity.LEFT:
                chip.setChipIcon(drawable);
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                // For end placement, the close icon is hidden when the drawable is null, as after
                // a cleared load, so no empty slot is shown.
                chip.setCloseIconVisible(drawable != null);
                chip.setCloseIcon(drawable);
                break;
        }
    }
}
