/*
 * Immutable record that pairs two Class objects with a ValueConverter, all exposed as public final
 * fields.
 */
package unnamed;

public final class ClassMapping {
    public final ValueConverter converter;
    public final Class firstType;
    public final Class secondType;

    public ClassMapping(Class firstType, Class secondType, ValueConverter converter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.converter = converter;
    }
}
