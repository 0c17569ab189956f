/*
 * Tree node that keeps a single list of children, splicing in the children of any nested composite
 * node instead of nesting it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeNode extends TreeNode implements Flattenable {
    public final ArrayList children;

    public CompositeNode(List list) {
        super(0);
        ArrayList arrayList = new ArrayList<>();
        // Example: [a, Composite[b, c], d] gives [a, b, c, d]. Each composite already flattened
        // its own input, so none appears in the result.
        for (TreeNode node : (List<TreeNode>) list) {
            if (node instanceof CompositeNode) {
                CollectionHelpers.addAll(arrayList, ((Flattenable) node).flatten());
                continue;
            }
            arrayList.add(node);
        }
        this.children = arrayList;
    }

    @Override // unnamed.Flattenable
    public final List flatten() {
        // Returns the stored list itself, not a copy.
        return this.children;
    }
}
