/*
 * Constraint controller that applies to tracked state whose network type is 4 and reports
 * constraint type 7. isConstrained is true when the state is not roaming or not validated, so only
 * a roaming, validated state passes.
 */
package unnamed;

public final class NetworkNotRoamingController extends ConstraintController
{
    static {
        new NetworkNotRoamingCompanion(0);
        Logger.getTag("NetworkNotRoamingCtrlr");
    }

    @Override
    public final boolean hasConstraint(TrackedState workSpec) {
        return workSpec.networkState.type == 4;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkConstraintState state = (NetworkConstraintState) value;
        return !state.roaming || !state.validated;
    }

    @Override
    public final int getConstraintType() {
        return 7;
    }

    public NetworkNotRoamingController(ControllerContext context) {
        super(context);
    }
}
