/*
 * Draws on Android Paint: each draw method picks a PaintHolder for the requested style, brings it
 * into line with the call's color or brush, alpha, color filter, blend mode and filter quality,
 * and hands it to the canvas held in drawParams. Only two PaintHolders exist per instance, one for
 * fill and one for stroke; each is created on first use and then reused, so each call must set
 * every property it relies on. Setters run only when the current value differs. Positions and
 * sizes arrive as longs packing two floats.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintingDrawScope implements DrawScope {
    public final DrawContext drawContext;
    public final DrawParams drawParams;
    /**
     * Null until the first Fill draw; stylePaint then creates it with style 0 and keeps it.
     */
    public PaintHolder fillPaint;
    /**
     * Null until getStrokePaint first runs; Stroke draws and drawColor share it and each overwrite
     * the stroke settings they need.
     */
    public PaintHolder strokePaint;

    /**
     * Starts with default density, left-to-right layout, an EmptyCanvas and size 0, so draws reach
     * EmptyCanvas until drawParams.canvas is replaced.
     */
    public PaintingDrawScope() {
        DensityImpl density = ClampKt.DEFAULT;
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        EmptyCanvas canvas = EmptyCanvas.DEFAULT;
        IntSize.DEFAULT.getClass();
        long j = 0;
        unnamed.DrawParams drawParams = new unnamed.DrawParams();
        drawParams.density = density;
        drawParams.layoutDirection = layoutDirection;
        drawParams.canvas = canvas;
        drawParams.size = j;
        this.drawParams = drawParams;
        // Built last, after drawParams is filled in, because it is handed this.
        this.drawContext = new unnamed.DrawContext(this);
    }

    /**
     * Paint for the solid color j: f multiplies the color's alpha and i is the blend mode; filter
     * quality is always FilterQuality.DEFAULT.
     */
    public static PaintHolder colorPaint(
            PaintingDrawScope paintingDrawScope,
            long j,
            DrawStyle drawStyle,
            float f,
            ColorFilter colorFilter,
            int i) {
        DrawScope.DEFAULT_SPEC.getClass();
        int i2 = FilterQuality.DEFAULT;
        PaintHolder stylePaint = paintingDrawScope.stylePaint(drawStyle);
        // An f of 1 leaves j untouched; otherwise an alpha of 0.8 with f of 0.5 gives 0.4, written
        // back into j by Timestamp.withAlpha.
        if (f != 1.0f) {
            float alpha = Timestamp.getAlpha(j) * f;
            j = Timestamp.withAlpha(alpha, j);
        }
        if (!Timestamp.isSameAs(CoroutineUtils.toColorLong(stylePaint.paint.getColor()), j)) {
            stylePaint.setColor(j);
        }
        // A shader left on this shared paint by an earlier brush draw would otherwise keep
        // painting in place of the color.
        if (stylePaint.shader != null) {
            stylePaint.setShader(null);
        }
        if (!Equality.areEqual(stylePaint.colorFilter, colorFilter)) {
            stylePaint.setColorFilter(colorFilter);
        }
        if (stylePaint.blendMode != i) {
            stylePaint.setBlendMode(i);
        }
        if (stylePaint.getFilterQuality() != i2) {
            stylePaint.setFilterQuality(i2);
        }
        return stylePaint;
    }

    /**
     * Brush counterpart of colorPaint; goes to configurePaint with the default filter quality.
     */
    public static PaintHolder brushPaint(
            PaintingDrawScope paintingDrawScope,
            Brush brush,
            DrawStyle drawStyle,
            float f,
            ColorFilter colorFilter,
            int i) {
        DrawScope.DEFAULT_SPEC.getClass();
        return paintingDrawScope.configurePaint(
                brush, drawStyle, f, colorFilter, i, FilterQuality.DEFAULT);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }

    @Override
    public final float getDensity() {
        return this.drawParams.density.getDensity();
    }

    /**
     * With a brush, applyTo sets the paint from f and the current size. Without one, the paint
     * gets no shader, Timestamp.UNSPECIFIED as its color and alpha f. Color filter, blend mode i
     * and filter quality i2 are then set in both cases.
     */
    public final PaintHolder configurePaint(
            Brush brush,
            DrawStyle drawStyle,
            float f,
            ColorFilter colorFilter,
            int i,
            int i2) {
        PaintHolder stylePaint = stylePaint(drawStyle);
        Paint paint = stylePaint.paint;
        if (brush != null) {
            brush.applyTo(f, getSize(), stylePaint);
        } else {
            if (stylePaint.shader != null) {
                stylePaint.setShader(null);
            }
            Timestamp.Companion.getClass();
            if (!Timestamp.isSameAs(
                    CoroutineUtils.toColorLong(paint.getColor()), Timestamp.UNSPECIFIED)) {
                stylePaint.setColor(Timestamp.UNSPECIFIED);
            }
            // Paint alpha is an int from 0 to 255, so it is scaled before comparing: 255 gives 1.0
            // and skips the write when f is 1, while 128 gives about 0.502.
            if (paint.getAlpha() / 255.0f != f) {
                stylePaint.setAlpha(f);
            }
        }
        if (!Equality.areEqual(stylePaint.colorFilter, colorFilter)) {
            stylePaint.setColorFilter(colorFilter);
        }
        if (stylePaint.blendMode != i) {
            stylePaint.setBlendMode(i);
        }
        if (stylePaint.getFilterQuality() != i2) {
            stylePaint.setFilterQuality(i2);
        }
        return stylePaint;
    }

    /**
     * Fill yields the fill paint, and a Stroke yields the stroke paint synced to its width, cap,
     * miter and join; any other DrawStyle goes to Preconditions2.unreachable.
     */
    public final PaintHolder stylePaint(DrawStyle drawStyle) {
        if (Equality.areEqual(drawStyle, Fill.INSTANCE)) {
            PaintHolder paintHolder = this.fillPaint;
            if (paintHolder != null) {
                return paintHolder;
            }
            PaintHolder paintHolder2 = new PaintHolder();
            PaintStyle.Companion.getClass();
            paintHolder2.setStyle(0);
            this.fillPaint = paintHolder2;
            return paintHolder2;
        }
        if (!(drawStyle instanceof Stroke)) {
            Preconditions2.unreachable();
            return null;
        }
        // Every stroke field is rechecked because drawColor and earlier Stroke draws leave their
        // own values on this shared paint.
        PaintHolder strokePaint = getStrokePaint();
        Paint paint = strokePaint.paint;
        float strokeWidth = paint.getStrokeWidth();
        Stroke stroke = (Stroke) drawStyle;
        float f = stroke.width;
        if (strokeWidth != f) {
            strokePaint.setStrokeWidth(f);
        }
        int strokeCap = strokePaint.getStrokeCap();
        int cap = stroke.cap;
        if (strokeCap != cap) {
            strokePaint.setStrokeCap(cap);
        }
        if (paint.getStrokeMiter() != stroke.miter) {
            paint.setStrokeMiter(stroke.miter);
        }

        int strokeJoin = strokePaint.getStrokeJoin();
        int join = stroke.join;
        if (strokeJoin != join) {
            strokePaint.setStrokeJoin(join);
        }
        return strokePaint;
    }

    /**
     * A null brush is passed, so the paint color becomes Timestamp.UNSPECIFIED with the given
     * alpha.
     */
    @Override
    public final void drawRoundRect(RoundRectShape roundRectShape,
                                    long topLeft,
                                    long size,
                                    long cornerRadius,
                                    float alpha,
                                    DrawStyle style,
                                    ColorFilter colorFilter,
                                    int blendMode,
                                    int filterQuality) {
        this.drawParams.canvas.drawRoundRectShape(
                roundRectShape,
                topLeft,
                size,
                cornerRadius,
                configurePaint(null, style, alpha, colorFilter, blendMode, filterQuality));
    }

    /**
     * Creates the stroke paint with style PaintStyle.STROKE on first call and caches it; later
     * calls return the same object.
     */
    public final PaintHolder getStrokePaint() {
        PaintHolder paintHolder = this.strokePaint;
        if (paintHolder != null) {
            return paintHolder;
        }
        PaintHolder paintHolder2 = new PaintHolder();
        PaintStyle.Companion.getClass();
        paintHolder2.setStyle(PaintStyle.STROKE);
        this.strokePaint = paintHolder2;
        return paintHolder2;
    }

    /**
     * Strokes the rectangle given by j2 and j3 in color j, with width f and blend mode i, on the
     * shared stroke paint.
     */
    @Override
    public final void drawColor(long j, long j2, long j3, float f, int i) {
        CanvasTarget canvasTarget = this.drawParams.canvas;
        DrawDefaults.Companion.getClass();
        DrawScope.DEFAULT_SPEC.getClass();
        int i2 = FilterQuality.DEFAULT;
        PaintHolder strokePaint = getStrokePaint();
        Paint paint = strokePaint.paint;
        if (!Timestamp.isSameAs(CoroutineUtils.toColorLong(paint.getColor()), j)) {
            strokePaint.setColor(j);
        }
        if (strokePaint.shader != null) {
            strokePaint.setShader(null);
        }
        if (!Equality.areEqual(strokePaint.colorFilter, null)) {
            strokePaint.setColorFilter(null);
        }
        if (strokePaint.blendMode != i) {
            strokePaint.setBlendMode(i);
        }
        if (paint.getStrokeWidth() != f) {
            strokePaint.setStrokeWidth(f);
        }
        // Miter 4, cap 0 and join 0 are forced because an earlier Stroke draw may have left other
        // values on the shared paint.
        if (paint.getStrokeMiter() != 4.0f) {
            paint.setStrokeMiter(4.0f);
        }
        if (strokePaint.getStrokeCap() != 0) {
            strokePaint.setStrokeCap(0);
        }
        if (strokePaint.getStrokeJoin() != 0) {
            strokePaint.setStrokeJoin(0);
        }
        if (strokePaint.getFilterQuality() != i2) {
            strokePaint.setFilterQuality(i2);
        }
        canvasTarget.drawRect(j2, j3, strokePaint);
    }

    @Override
    public final void drawPath(DrawTarget drawTarget, Brush brush, float f, DrawStyle drawStyle, int i) {
        this.drawParams.canvas.drawShape(drawTarget, brushPaint(this, brush, drawStyle, f, null, i));
    }

    @Override
    public final float getFontScale() {
        return this.drawParams.density.getFontScale();
    }

    /**
     * Left and top come from j2, and right and bottom add j3's halves to them: x 10 and y 20 with
     * 30 by 40 give 10, 20, 40, 60. j4's halves go on as the next two arguments; the paint uses
     * color j at full alpha.
     */
    @Override
    public final void drawRectFill(long j, long j2, long j3, long j4, DrawStyle drawStyle, int i) {
        // Each long packs two floats: the high 32 bits hold x, the low 32 bits hold y.
        this.drawParams.canvas.drawRoundRectFloats(
                Float.intBitsToFloat((int) (j2 >> 32)),
                Float.intBitsToFloat((int) (j2 & 4294967295L)),
                Float.intBitsToFloat((int) (j2 >> 32)) + Float.intBitsToFloat((int) (j3 >> 32)),
                Float.intBitsToFloat((int) (j2 & 4294967295L)) + Float.intBitsToFloat((int) (j3 & 4294967295L)),
                Float.intBitsToFloat((int) (j4 >> 32)),
                Float.intBitsToFloat((int) (j4 & 4294967295L)),
                colorPaint(this, j, drawStyle, 1.0f, null, i));
    }

    @Override
    public final DrawContext getDrawContext() {
        return this.drawContext;
    }

    /**
     * The target is drawn with a solid color paint at full alpha and no color filter.
     */
    @Override
    public final void drawImage(DrawTarget drawTarget, long j, DrawStyle drawStyle, int i) {
        this.drawParams.canvas.drawShape(drawTarget, colorPaint(this, j, drawStyle, 1.0f, null, i));
    }

    /**
     * f and j2 go to the canvas unchanged; only the paint is built here, from color j at full
     * alpha.
     */
    @Override
    public final void drawCircle(long j, float f, long j2, DrawStyle drawStyle, int i) {
        this.drawParams.canvas.drawCircle(f, j2, colorPaint(this, j, drawStyle, 1.0f, null, i));
    }

    /**
     * Oval bounds come from j2 and j3 as in drawRectFill; here f scales the color's alpha, unlike
     * the fixed 1.0 in drawCircle.
     */
    @Override
    public final void drawArc(long j,
                              long j2,
                              long j3,
                              float f,
                              DrawStyle drawStyle,
                              ColorFilter colorFilter,
                              int i) {
        this.drawParams.canvas.drawOval(
                Float.intBitsToFloat((int) (j2 >> 32)),
                Float.intBitsToFloat((int) (j2 & 4294967295L)),
                Float.intBitsToFloat((int) (j2 >> 32)) + Float.intBitsToFloat((int) (j3 >> 32)),
                Float.intBitsToFloat((int) (j2 & 4294967295L)) + Float.intBitsToFloat((int) (j3 & 4294967295L)),
                colorPaint(this, j, drawStyle, f, colorFilter, i));
    }
}
