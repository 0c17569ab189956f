/*
 * Cloneable base whose equality and hash depend only on its options entry, which is
 * OptionSet.DEFAULT in every instance.
 */
package unnamed;

public abstract class ValueObject implements Cloneable {

    public final OptionSet.Entry options = OptionSet.DEFAULT;

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof ValueObject) {
            final ValueObject type = (ValueObject) obj;
            // SizeUtils.areEqual decides the result, so instances of two different subclasses can
            // still compare equal.
            return SizeUtils.areEqual(options,type.options);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (options != null) {
            return options.hashCode();
        }
        return 0;
    }

    @Override
    public final ValueObject clone() {
        try {
            // Object.clone makes a shallow field copy; if it throws, the handler runs and null is
            // returned.
            return (ValueObject) super.clone();
        } catch (CloneNotSupportedException e) {
            // this should never happen since we are `Cloneable`
            ExceptionHandler.handle(e);
            return null;
        }
    }

}
