/*
 * Holds one HeldObject reference, fixed at construction.
 */
package unnamed;

public final class ObjectHolder {

    public final HeldObject value;

    public ObjectHolder(HeldObject heldObject) {
        this.value = heldObject;
    }
}
