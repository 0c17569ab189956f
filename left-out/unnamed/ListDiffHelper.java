/*
 * Compares entries of an old and a new item buffer for a list diff, reading both at the same
 * shifted position.
 */
package unnamed;

public final class ListDiffHelper {
	public final DiffHost host;
	public ArrayBuffer newItems;
	public State group;
	public int offset;
	public ArrayBuffer oldItems;
	public boolean detectMoves;

	public ListDiffHelper(DiffHost host, State group, int offset, ArrayBuffer oldItems, ArrayBuffer newItems, boolean detectMoves) {
		this.host = host;
		this.group = group;
		this.offset = offset;
		this.oldItems = oldItems;
		this.newItems = newItems;
		this.detectMoves = detectMoves;
	}
	public final boolean areItemsEquivalent(int oldIndex, int newIndex) {
		ArrayBuffer array;
		array = this.oldItems;
		// The same offset is added to both indices, so with oldIndex 2, newIndex 4 and offset 3,
		// elements 5 and 7 are compared.
		DiffItem oldItem = (DiffItem) array.elements[oldIndex + this.offset];
		array = this.newItems;
		DiffItem newItem = (DiffItem) array.elements[newIndex + this.offset];
		// Items count as equivalent when they are equal or merely share a runtime class, so two
		// items of one class always match whatever their contents.
		if (Equality.equal(oldItem, newItem) || oldItem.getClass() == newItem.getClass()) {
			return true;
		}
		return false;
	}
}
