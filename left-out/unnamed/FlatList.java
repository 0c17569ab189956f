/*
 * Builds a composite TreeNode from a list of nodes, replacing each FlatList among them by that
 * list's children. For example, [a, FlatList[b, c], d] becomes [a, b, c, d]. getChildren returns
 * the stored ArrayList itself rather than a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlatList extends TreeNode implements CompositeNode {
    public final ArrayList items;

    public FlatList(List list) {
        super(0);
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TreeNode node = (TreeNode) it.next();
            // Nested lists are flattened into this one
            if (node instanceof FlatList) {
                MutableCollections.addAll(arrayList, ((CompositeNode) node).getChildren());
            } else {
                arrayList.add(node);
            }
        }
        this.items = arrayList;
    }

    @Override
    public final List getChildren() {
        return this.items;
    }
}
