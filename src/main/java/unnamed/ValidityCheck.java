/*
 * Three boolean queries: containsRange and hasFlag take ints, isEmpty2 takes none.
 */
package unnamed;

public interface ValidityCheck {
    boolean containsRange(int i, int i2);

    boolean hasFlag(int i);

    boolean isEmpty2();
}
