/*
 * Captures a dialog's owner, content, dismiss and confirm callbacks, state, modifier and change
 * flags so a two-argument call can replay them. invoke treats its first argument as the Composer
 * and unboxes the second only to discard it. It then forwards every captured field to
 * DialogComposables.render and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ComposableInvoker extends Lambda implements Function2 {

    public final Closeable2 owner;
    public final Owner content;

    public final ErrorCallback onDismiss;
    public final DialogState dialogState;

    public final ErrorCallback onConfirm;

    public final UiModifier modifier;
    public final int changedFlags;

    public ComposableInvoker(Closeable2 owner, Owner content,
            ErrorCallback onDismiss, DialogState dialogState, ErrorCallback onConfirm,
            UiModifier modifier, int changedFlags) {
        super(2);
        this.owner = owner;
        this.content = content;
        this.onDismiss = onDismiss;
        this.dialogState = dialogState;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // Bit 1 is forced on before ClampKt.normalizeFlags runs, while the stored changedFlags
        // stays untouched, so each call passes the same value.
        DialogComposables.render(this.owner, this.content, this.onDismiss, this.dialogState,
                this.onConfirm, this.modifier, composer, ClampKt.normalizeFlags(this.changedFlags | 1));
        return UnitValue.INSTANCE;
    }
}
