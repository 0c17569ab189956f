/*
 * Captures the seventeen arguments of a text layout call so it can be run again later with a new
 * composer. invoke ignores its second argument and forwards the stored values, plus the composer,
 * to TextLayoutKt.layoutText.
 */
package unnamed;

public final class RenderLambda implements Function2 {
    public final Paint2 paint;
    public final int mode;
    public final Alignment listener;
    public final Owner source;
    public final String key;
    public final Layout sink;
    public final Style config;
    public final long duration;
    public final long delay;
    public final long offset;
    public final long timestamp;
    public final int height;
    public final boolean enabled;
    public final int flags;
    public final int level;
    public final int count;
    public final int width;

    public RenderLambda(
            String key, Owner source, long timestamp, Style config,
            long offset, Layout sink, long duration, Alignment listener,
            long delay, int count, boolean enabled, int mode,
            int level, Paint2 paint, int width, int height, int flags) {
        this.key = key;
        this.source = source;
        this.timestamp = timestamp;
        this.config = config;
        this.offset = offset;
        this.sink = sink;
        this.duration = duration;
        this.listener = listener;
        this.delay = delay;
        this.count = count;
        this.enabled = enabled;
        this.mode = mode;
        this.level = level;
        this.paint = paint;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        TextLayoutKt.layoutText(
                key, source, timestamp, config,
                offset, sink, duration, listener,
                delay, count, enabled, mode,
                level, paint,
                (Composer) composer,
                ClampKt.updateChangedFlags(width | 1),
                ClampKt.updateChangedFlags(height),
                flags);
        return Unit.INSTANCE;
    }
}
