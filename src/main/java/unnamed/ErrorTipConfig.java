package unnamed;

/**
 * Whether a TipException shows its own tip: only while a handler is set.
 */
public final class ErrorTipConfig {
    public static volatile Object handler;

    private ErrorTipConfig() {
    }
}
