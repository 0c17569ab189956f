/*
 * Holder for one ArrayList created per instance, whose reference is final but whose contents can
 * change.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListHolder {
    public final ArrayList items = new ArrayList();
}
