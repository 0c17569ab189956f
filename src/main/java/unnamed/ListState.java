/*
 * Mutable paging state in which items stays null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public final class ListState {
    public boolean loading;
    public boolean hasMore;
    public int index;
    public ArrayList items;
}
