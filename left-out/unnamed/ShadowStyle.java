/*
 * Holds a shadow's blur radius, offset and ARGB color, and pushes them onto a LayerPaint with an
 * extra alpha factor applied. transformShadow maps the offset and radius through a Matrix, using a
 * two-element buffer allocated lazily. The copy constructor starts without that buffer.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public class ShadowStyle {
    public float shadowRadius = 0.0f;
    public float shadowDx = 0.0f;
    public float shadowDy = 0.0f;
    public int shadowColor = 0;
    public float[] tempVector;

    public ShadowStyle() {
    }

    public ShadowStyle(ShadowStyle shadowStyle) {
        this.shadowRadius = shadowStyle.shadowRadius;
        this.shadowDx = shadowStyle.shadowDx;
        this.shadowDy = shadowStyle.shadowDy;
        this.shadowColor = shadowStyle.shadowColor;
        this.tempVector = null;
    }

    public final void applyShadow(int i, LayerPaint paint) {
        int alpha = Color.alpha(this.shadowColor);
        int alphaScale = AlphaUtils.toAlpha(i);
        Matrix matrix = MatrixUtils.sharedMatrix;
        // Scales the shadow's alpha by the extra factor and truncates: shadow alpha 128 with
        // factor 255 gives 128, and factor 0 gives 0, which clears the shadow.
        int shadowAlpha = (int) (alpha / 255.0f * alphaScale / 255.0f * 255.0f);
        if (shadowAlpha <= 0) {
            paint.clearShadowLayer();
        } else {
            // Android removes the shadow layer when the radius is 0, so the radius is kept
            // positive and a zero radius still draws a sharp shadow.
            paint.setShadowLayer(Math.max(this.shadowRadius, Float.MIN_VALUE), this.shadowDx, this.shadowDy, Color.argb(shadowAlpha, Color.red(this.shadowColor), Color.green(this.shadowColor), Color.blue(this.shadowColor)));
        }
    }

    public final void setAlphaScale(int i) {
        int alpha = Color.alpha(this.shadowColor);
        // Scales the stored alpha permanently, for example alpha 200 with factor 128 becomes
        // round(25600 / 255) = 100.
        this.shadowColor = Color.argb(Math.round((AlphaUtils.toAlpha(i) * alpha) / 255.0f), Color.red(this.shadowColor), Color.green(this.shadowColor), Color.blue(this.shadowColor));
    }

    public final void transformShadow(Matrix matrix) {
        if (this.tempVector == null) {
            this.tempVector = new float[2];
        }
        float[] vector = this.tempVector;
        vector[0] = this.shadowDx;
        vector[1] = this.shadowDy;
        // mapVectors skips translation, so only rotation, scale and skew change the offset.
        matrix.mapVectors(vector);
        this.shadowDx = this.tempVector[0];
        this.shadowDy = this.tempVector[1];
        this.shadowRadius = matrix.mapRadius(this.shadowRadius);
    }

    public ShadowStyle(int i) {
    }
}
