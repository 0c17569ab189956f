/*
 * Maps a TrackedState to the label "Periodic" or "OneTime", according to the result of its
 * isPeriodic().
 */
package unnamed;

public final class WorkTypeMapper extends tj3 implements ErrorCallback {
    public static final WorkTypeMapper INSTANCE = new WorkTypeMapper();

    public WorkTypeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((TrackedState) obj).isPeriodic() ? "Periodic" : "OneTime";
    }
}
