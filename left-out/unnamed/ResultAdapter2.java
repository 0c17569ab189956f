/*
 * Passes each result to the wrapped function. Text updates are turned into a string and dropped.
 */
package unnamed;

public final class ResultAdapter2 extends ResultListener {
    public final SingleArgFunction callback;

    public ResultAdapter2(SingleArgFunction function1) {
        this.callback = function1;
    }

    @Override
    public final void onText(CharSequence charSequence) {
        charSequence.toString();
    }

    @Override
    public final void onResult(ListenerResult result) {
        callback.invoke(result);
    }
}
