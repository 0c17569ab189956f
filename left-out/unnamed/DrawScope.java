/*
 * The static helpers take a bit mask in their last argument; each set bit swaps one argument for
 * its default value before the call is forwarded. Some helpers forward to the abstract draw
 * methods, which implementations supply. The rest go straight to the Canvas held by the receiver's
 * PaintingDrawScope, with a paint built by PaintingDrawScope.brushPaint. Offsets, sizes and radii
 * are packed longs: the x float's bits are in the high 32 bits and the y float's bits in the low
 * 32 bits.
 */
package unnamed;

/**
 * Drawing receiver that exposes the size and center of the drawing area, the layout direction and
 * the primitive draw calls. The static helpers fill in the arguments whose bit is set in the mask
 * with their default values before forwarding the call.
 */
public interface DrawScope extends Density {
    /**
     * Supplies the default blend mode and filter quality that the helpers substitute.
     */
    DefaultSpec DEFAULTS = DefaultSpec.INSTANCE;

    /**
     * Takes no mask: draws with the Fill style, full alpha and the default blend mode, applying
     * only the given color filter.
     */
    static void drawPainter(DrawTarget receiver, Painter painter, ColorFilter colorFilter) {
        DpDefaults.ZERO.getClass();
        Fill drawStyle = Fill.INSTANCE;
        DEFAULTS.getClass();
        int blendMode = DefaultSpec.DEFAULT_BLEND_MODE;
        PaintingDrawScope paintingScope = receiver.drawScope;
        Canvas canvasbackground = paintingScope.drawParams.canvas;
        canvasbackground.drawPainter(painter,
                PaintingDrawScope.brushPaint(paintingScope, null, drawStyle, 1.0f, colorFilter, blendMode));
    }

    /**
     * Mask bits: 16 makes the corner radius equal to the size, 32 sets alpha to 1.0 and 512 takes
     * the default filter quality. The top-left is always passed as 0L, and the style is always
     * Fill with the default blend mode. For example, a mask of 48 with size (100,50) draws with
     * radius (100,50) and alpha 1.0.
     */
    static void drawRoundRectDefaults(
            DrawScope drawScope,
            Painter painter,
            long size,
            long cornerRadius,
            float alpha,
            ColorFilter colorFilter,
            int colorFilter2,
            int canvas
    ) {
        if((canvas & 2) != 0) {
            PackedOffset.COMPANION.getClass();
        }
        PackedOffset.COMPANION.getClass();
        if((canvas & 16) != 0) {
            cornerRadius = size;
        }
        float alpha2 = (canvas & 32) != 0 ? 1.0f : alpha;
        Fill drawStyle = Fill.INSTANCE;
        DEFAULTS.getClass();
        int blendMode = DefaultSpec.DEFAULT_BLEND_MODE;
        int filterQuality = colorFilter2;
        if ((canvas & 512) != 0) {
            DEFAULTS.getClass();
            filterQuality = DefaultSpec.DEFAULT_FILTER_QUALITY;
        }
        drawScope.drawRoundRect(
                painter,
                0L,
                size,
                cornerRadius,
                alpha2,
                drawStyle,
                colorFilter,
                blendMode,
                filterQuality
        );
    }

    /**
     * Mask bits: 2 zeroes the offset, 4 fills the remaining drawing area and 32 forces Fill. The
     * offset and size are unpacked into left, top, right and bottom. For example, offset (10,20)
     * and size (30,40) give edges 10, 20, 40 and 60. The corner radius supplies the x and y radii.
     */
    static void drawRect(DrawTarget receiver, Brush brush, long offset, long size, long cornerRadius, DrawStyle style, int canvas) {
        if ((canvas & 2) != 0) {
            DpDefaults.ZERO.getClass();
            offset = 0L;
        }
        // This runs after the offset step, so a zeroed offset makes the size the whole drawing
        // area.
        if ((canvas & 4) != 0) {
            size = subtractOffsets(receiver.drawScope.getSize(), offset);
        }
        style = (canvas & 32) != 0 ? Fill.INSTANCE : style;
        DEFAULTS.getClass();
        int blendMode = DefaultSpec.DEFAULT_BLEND_MODE;
        PaintingDrawScope paintingScope = receiver.drawScope;
        Canvas canvasbackground = paintingScope.drawParams.canvas;
        canvasbackground.drawRoundRectRaw(
                Float.intBitsToFloat((int)(offset >> 32)),
                Float.intBitsToFloat((int)(offset & 4294967295L)),
                Float.intBitsToFloat((int)(offset >> 32)) + Float.intBitsToFloat((int)(size >> 32)),
                Float.intBitsToFloat((int)(offset & 4294967295L)) + Float.intBitsToFloat((int)(size & 4294967295L)),
                Float.intBitsToFloat((int)(cornerRadius >> 32)),
                Float.intBitsToFloat((int)(cornerRadius & 4294967295L)),
                PaintingDrawScope.brushPaint(paintingScope, brush, style, 1.0f, null, blendMode));
    }

    /**
     * Mask bits: 2 zeroes the top-left, 4 fills the rest of the drawing area, 8 sets alpha to 1.0
     * and 16 forces Fill. The oval is drawn inside the bounds made from the unpacked top-left and
     * top-left plus size.
     */
    static void drawOval(
            DrawTarget receiver,
            Brush brush,
            long topLeft,
            long size,
            float alpha,
            DrawStyle style,
            int canvas
    ) {
        if((canvas & 2) != 0) {
            DpDefaults.ZERO.getClass();
            topLeft = 0L;
        }
        if((canvas & 4) != 0) {
            size = subtractOffsets(receiver.drawScope.getSize(), topLeft);
        }
        float alpha2 = (canvas & 8) != 0 ? 1.0f : alpha;
        DrawStyle style2 = (canvas & 16) != 0 ? Fill.INSTANCE : style;
        DEFAULTS.getClass();
        int blendMode = DefaultSpec.DEFAULT_BLEND_MODE;
        PaintingDrawScope paintingScope = receiver.drawScope;
        Canvas canvasbackground = paintingScope.drawParams.canvas;
        canvasbackground.drawOval(
                Float.intBitsToFloat((int)(topLeft >> 32)),
                Float.intBitsToFloat((int)(topLeft & 4294967295L)),
                Float.intBitsToFloat((int)(topLeft >> 32)) + Float.intBitsToFloat((int)(size >> 32)),
                Float.intBitsToFloat((int)(topLeft & 4294967295L)) + Float.intBitsToFloat((int)(size & 4294967295L)),
                PaintingDrawScope.brushPaint(paintingScope, brush, style2, alpha2, null, blendMode));
    }

    // Subtracts the packed float pair "second" from "first", component by component.
    static long subtractOffsets(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
        // The y bits are masked to 32 bits so that a negative float's sign extension does not
        // overwrite x in the high word. For example, size (100,50) minus (10,20) packs to (90,30).
        long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        SizeCompanion sizeCompanion = SizeValues.COMPANION;
        return packed;
    }

    /**
     * Mask bits: 4 sets alpha to 1.0 and 8 replaces the stroke with Fill. Bit 0x20 chooses the
     * default blend mode; without it the blend mode is 0.
     */
    static void drawPathDefaults(DrawScope drawScope, Path path, Brush brush, float alpha, Stroke stroke, int mask) {
        float alpha2 = (mask & 4) != 0 ? 1.0f : alpha;
        DrawStyle style = (mask & 8) != 0 ? Fill.INSTANCE : stroke;
        int blendMode;
        if ((mask & 0x20) != 0) {
            DEFAULTS.getClass();
            blendMode = DefaultSpec.DEFAULT_BLEND_MODE;
        } else {
            blendMode = 0;
        }
        drawScope.drawPath(path, brush, alpha2, style, blendMode);
    }

    /**
     * Mask bit 4 centers the circle in the drawing area; the style is always Fill with the default
     * blend mode.
     */
    static void drawCircleDefaults(DrawScope drawScope, long color, float radius, long center, int mask) {
        long center2 = (mask & 4) != 0 ? drawScope.getCenter() : center;
        Fill drawStyle = Fill.INSTANCE;
        DEFAULTS.getClass();
        drawScope.drawCircle(color, radius, center2, drawStyle, DefaultSpec.DEFAULT_BLEND_MODE);
    }

    /**
     * Mask bits: 4 uses the full drawing size (minus a zero offset), 8 sets alpha to 1.0 and 0x20
     * drops the color filter. Bit 0x40 chooses the default blend mode, otherwise it is 0. The
     * top-left argument is always 0L and the style Fill.
     */
    static void drawArcDefaults(DrawScope drawScope, long color, long size, float alpha, ColorFilter colorFilter, int mask) {
        if ((mask & 2) != 0) {
            DpDefaults.ZERO.getClass();
        }
        long size2 = (mask & 4) != 0 ? subtractOffsets(drawScope.getSize(), 0L) : size;
        float alpha2 = (mask & 8) != 0 ? 1.0f : alpha;
        Fill drawStyle = Fill.INSTANCE;
        ColorFilter colorFilter2 = (mask & 0x20) != 0 ? null : colorFilter;
        int blendMode;
        if ((mask & 0x40) != 0) {
            DEFAULTS.getClass();
            blendMode = DefaultSpec.DEFAULT_BLEND_MODE;
        } else {
            blendMode = 0;
        }
        drawScope.drawArc(color, 0L, size2, alpha2, drawStyle, colorFilter2, blendMode);
    }

    default long getSize() {
        return getDrawContext().getSize();
    }

    /**
     * Derives the center from the same draw-context size that getSize returns.
     */
    default long getCenter() {
        return SizeUtils.center(getDrawContext().getSize());
    }

    LayoutDirection getLayoutDirection();

    void drawRoundRect(Painter painter, long topLeft, long size, long cornerRadius, float alpha, DrawStyle b, ColorFilter colorFilter, int blendMode, int quality);

    void drawColor(long color, long topLeft, long size, float alpha, int blendMode);

    void drawPath(Path path, Brush brush, float alpha, DrawStyle style, int blendMode);

    void drawRectFill(long brush, long topLeft, long size, long alpha, DrawStyle style, int blendMode);

    DrawContext getDrawContext();

    void drawImage(Path path, long b, DrawStyle style, int blendMode);

    void drawCircle(long brush, float radius, long center, DrawStyle style, int blendMode);

    void drawArc(long brush, long startAngle, long sweepAngle, float alpha, DrawStyle style, ColorFilter useCenter, int blendMode);
}
