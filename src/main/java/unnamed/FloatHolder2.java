/*
 * Mutable holder for a nullable Float. value starts as null.
 */
package unnamed;

public final class FloatHolder2 {
    public Float value;
}
