package unnamed;

/**
 * Builds a cached draw step that paints a radial gradient sized from the drawing area.
 */
public final class RadialGradientInvoker implements ErrorCallback {
    /**
     * This value is passed to ColorMath.blend with ColorValue.DEFAULT to form the gradient colour.
     */
    public final long delay;
    public final boolean reversed;
    public final BooleanSupplier stepFunction;

    public RadialGradientInvoker(long delay, BooleanSupplier stepFunction, boolean reversed) {
        this.delay = delay;
        this.stepFunction = stepFunction;
        this.reversed = reversed;
    }

    @Override
    public Object invoke(Object obj) {
        DrawCacheScope drawWithCache = (DrawCacheScope) obj;
        // The gradient radius is half the width, so an area 200 pixels wide gives a radius of 100.
        long size = drawWithCache.cacheParams.getSize();
        // the upper 32 bits of the packed size hold the width
        return drawWithCache.onDraw(new GradientDrawer(this.stepFunction, this.reversed, GradientShapes.createGradient(drawWithCache, Float.intBitsToFloat((int) (size >> 32)) / 2.0f), ColorMath.blend(ColorValue.DEFAULT, this.delay)));
    }
}
