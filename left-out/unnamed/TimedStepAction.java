/*
 * Two-argument callback that renders TimedStepView with the captured value, owner and time. The
 * first argument is used as the ComposeContext. Neither the second argument nor the constructor's
 * flags affect the call, and Unit is returned.
 */
package unnamed;

public final class TimedStepAction implements BinaryFunction {
    public final StepOwner owner;
    public final long time;
    public final PackedValue value;

    public TimedStepAction(PackedValue value, StepOwner owner, long time, int flags) {
        this.owner = owner;
        this.time = time;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        // The changed flags passed to render are always ClampKt.updateFlags(1).
        int changedFlags = ClampKt.updateFlags(1);
        TimedStepView.render(value, owner, time, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
