/*
 * The placement matrix is worked out only when the bounds change, and each draw reuses it under a
 * clip to the bounds, so the parts of the picture that overflow stay hidden.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the custom cover picture scaled to fill its bounds, cropping what overflows (centre crop).
 */
public final class CoverDrawable extends Drawable {
    public final Bitmap bitmap;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Matrix matrix = new Matrix();

    public CoverDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The larger of the two ratios makes the picture cover both sides. For example, a 100×50
        // bitmap in 200×200 bounds gives max(2, 4) = 4 and is drawn at 400×200.
        float scale = Math.max(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
        matrix.setScale(scale, scale);
        // This centres the scaled picture. In the 400×200 example it shifts x by (200 − 400) / 2 =
        // −100, so 100 pixels are cropped on each side, and it shifts y by 0.
        matrix.postTranslate(bounds.left + (bounds.width() - bitmap.getWidth() * scale) / 2f,
                bounds.top + (bounds.height() - bitmap.getHeight() * scale) / 2f);
    }

    @Override
    public void draw(Canvas canvas) {
        // The save and restore pair keeps the clip from carrying over to whatever else is drawn on
        // the canvas.
        canvas.save();
        canvas.clipRect(getBounds());
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
