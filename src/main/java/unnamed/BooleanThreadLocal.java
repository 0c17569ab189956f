/*
 * Thread-local whose value starts as false in each thread until that thread sets it.
 */
package unnamed;

public final class BooleanThreadLocal
        extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return false;
    }
}
