/*
 * Holds one mutable list that is created empty with the object and is never replaced.
 */
package unnamed;

import java.util.ArrayList;

public class ItemHolder {
    public final ArrayList items = new ArrayList<>();

}
