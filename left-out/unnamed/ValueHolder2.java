/*
 * Holds one fixed HeldValue and returns it from getValue, passing 0 to ValueBase.
 */
package unnamed;

public final class ValueHolder2 extends ValueBase {
    public final HeldValue value;

    public ValueHolder2(HeldValue value) {
        super(0);
        this.value = value;
    }

    @Override
    public final HeldValue getValue() {
        return value;
    }
}
