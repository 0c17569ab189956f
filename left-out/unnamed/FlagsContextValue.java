/*
 * Immutable pairing of an Android Context with FileOverrides, exposed through ContextDelegate's
 * getContext and getDelegate. Equality, hashing and the text form all use both values.
 */
package unnamed;

import android.content.Context;

public final class FlagsContextValue extends ContextDelegate {
    public final Context context;
    public final FileOverrides hermeticFileOverrides;

    public FlagsContextValue(Context context, FileOverrides hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        if (object == this) {
            return true;
        }
        // Any ContextDelegate with an equal context and an equal delegate counts as equal, not
        // only another instance of this class.
        if (object instanceof ContextDelegate) {
            final ContextDelegate contextDelegate = (ContextDelegate) object;
            if (!context.equals(contextDelegate.getContext()) || !hermeticFileOverrides.equals(contextDelegate.getDelegate())) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int h1 = 1000003;
        // The context hash is XORed with 1000003 and multiplied by it, then XORed with the
        // overrides hash, so both values affect the result.
        int result = (context.hashCode() ^ h1) * h1;
        return result ^ hermeticFileOverrides.hashCode();
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final FileOverrides getDelegate() {
        return this.hermeticFileOverrides;
    }

    @Override
    public final String toString() {
        return "FlagsContext{context=" + this.context.toString() + ", hermeticFileOverrides=" + this.hermeticFileOverrides.toString() + "}";
    }
}
