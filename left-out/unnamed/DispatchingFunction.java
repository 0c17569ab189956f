/*
 * One ErrorCallback class with six behaviours, chosen by the switchId fixed at construction; every
 * case acts on the shared owner.
 */
package unnamed;

public final class DispatchingFunction implements ErrorCallback {
    public final int switchId;
    public final Owner owner;

    public DispatchingFunction(Owner owner, int i) {
        this.switchId = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        // Id 0 forwards a UuidEvent to the repository's delegate, 1 routes a RestoreMode, 2 to 4
        // build view models for owner, and any other id builds an OtherViewModel; each cast throws
        // ClassCastException if p0 has another type.
        switch (this.switchId) {
            case 0:
                UuidEvent searchEvent = (UuidEvent) p0;
                this.owner.repository.delegate.accept(searchEvent);
                return UnitValue.INSTANCE;
            case 1:
                RestoreMode restoreMode = (RestoreMode) p0;
                int ordinal = restoreMode.ordinal();
                Owner owner = this.owner;
                // Ordinal 0 restores by UUID, ordinal 1 by email, and any later constant goes to
                // the delegate's restore as it is.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        owner.repository.delegate.restore(restoreMode);
                    } else {
                        owner.restoreBy(RestoreBy.RestoreByEmail);
                    }
                } else {
                    owner.restoreBy(RestoreBy.RestoreByUUID);
                }
                return UnitValue.INSTANCE;
            case 2:
                return new RestoreViewModel(this.owner);
            case 3:
                return new FeedbackViewModel(this.owner);
            case 4:
                return new UuidInputState(this.owner);
            default:
                return new OtherViewModel(this.owner);
        }
    }
}
