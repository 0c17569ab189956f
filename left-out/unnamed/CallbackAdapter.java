/*
 * Adapts a CaseInvoker to SpanCallback: apply passes the session to the invoker, ignores the text
 * and returns the given position.
 */
package unnamed;

public final class CallbackAdapter implements SpanCallback {
    public final CaseInvoker invoker;

    public CallbackAdapter(CaseInvoker invoker) {
        this.invoker = invoker;
    }

    @Override
    public final Object apply(SpanSession session, CharSequence text, int position) {
        this.invoker.invoke(session);

        SpanHelper.INSTANCE.getClass();

        return position;
    }
}
