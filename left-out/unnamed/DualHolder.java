/*
 * Pairs a ConstraintController with a CallbackErrorHandler in two final fields, with no behaviour
 * of its own.
 */
package unnamed;

public final class DualHolder implements Holder
{
    public final ConstraintController first;
    public final CallbackErrorHandler second;
    
    public DualHolder(final ConstraintController first, final CallbackErrorHandler second) {
        this.first = first;
        this.second = second;
    }
}
