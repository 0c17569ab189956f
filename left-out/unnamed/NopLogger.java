/*
 * Logger that discards everything. Every level check returns false and every logging overload has
 * an empty body. Callers that check isTraceEnabled or the other level checks therefore skip
 * building messages, and unguarded calls cost only the method call. One shared INSTANCE is
 * exposed, and the reported name is NOP.
 */
package unnamed;

public class NopLogger extends BaseLogger {
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final String getName() {
        return "NOP";
    }

    @Override
    public final boolean isTraceEnabled() {
        return false;
    }

    @Override
    public final void trace(String key, Object arg1, Object arg2) {
    }

    @Override
    public final void trace(Object arg1, String arg2) {
    }

    @Override
    public final void debug(Object arg1, String arg2) {
    }

    @Override
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override
    public final void info(Object arg1, String arg2) {
    }

    @Override
    public final boolean isInfoEnabled() {
        return false;
    }

    @Override
    public final boolean isWarnEnabled() {
        return false;
    }

    @Override
    public final void trace(String key) {
    }

    @Override
    public final void debug(String key, Object arg1, Object arg2) {
    }

    @Override
    public final boolean isErrorEnabled() {
        return false;
    }

    @Override
    public final void warn(Object arg1, String arg2) {
    }

    @Override
    public final void info(String key, Object arg1, Object arg2) {
    }

    /**
     * Even the overload that takes a Throwable drops it, so no stack trace is printed or kept.
     */
    @Override
    public final void error(String key, Throwable arg2) {
    }

    @Override
    public final void debug(String key) {
    }

    @Override
    public final void info(String key) {
    }

    @Override
    public final void warn(String key, Object arg1, Object arg2) {
    }

    @Override
    public final void warn(String key) {
    }

    @Override
    public final void error(Object arg, String key) {
    }

    @Override
    public final void error(String key, Object arg1, Object arg2) {
    }
}
