/*
 * Key with no state: any two EmptyKey instances are equal, and hashCode depends only on the class,
 * matching equals.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyKey implements ConstantsHolder2 {

    public EmptyKey() {
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof EmptyKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{EmptyKey.class});
    }

    public EmptyKey(int i) {
    }
}
