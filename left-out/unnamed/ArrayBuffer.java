/*
 * A growable array buffer: elements is the backing array and size counts the live items at its
 * front. Every insertion first compares the needed size with the array length and calls
 * ensureCapacity, which swaps in a larger copy. It then shifts the tail right with
 * System.arraycopy and writes the new items. Removals shift the tail left and null the slots they
 * free. Callers must pass positions between 0 and size, because only the array itself checks
 * bounds.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

@SuppressWarnings("unchecked")
public final class ArrayBuffer<T> implements RandomAccess {
    /**
     * Its length is the capacity, which may exceed size.
     */
    public Object[] elements;
    /**
     * Live items occupy elements[0, size).
     */
    public int size;
    /**
     * Created on first use by asList.
     */
    public BufferListView listView;

    /**
     * The array becomes the storage as given, and size starts at 0, so any contents are treated as
     * free slots.
     */
    public ArrayBuffer(Object[] paramArray) {
        elements = paramArray;
    }

    /**
     * Size 3, insert at 1: slots 1 and 2 move to 2 and 3, and the new item goes in slot 1.
     */
    public final void insert(int index, T element) {
        int i = size + 1;
        if (elements.length < i) ensureCapacity(i);
        Object[] items = this.elements;
        // Appending at the end needs no shift.
        if (index != size)
            System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = element;
        size++;
    }

    /**
     * When the array is full the buffer grows first. A full length-4 array becomes 8.
     */
    public final void add(T element) {
        int i = size + 1;
        if (elements.length < i) {
            ensureCapacity(i);
        }
        Object[] localObjectArray = this.elements;
        localObjectArray[this.size] = element;
        size += 1;
    }

    /**
     * Capacity is checked against the combined size. Items are then read with get by position, in
     * list order.
     */
    public final void insertList(int index, List<? extends T> paramList) {
        if (paramList.isEmpty()) {
            return;
        }
        int i = paramList.size();
        int j = size;
        int k = i + j;
        Object[] data = elements;
        if (data.length < k) {
            ensureCapacity(k);
        }
        Object[] items = this.elements;
        if (index != size) {
            // The tail moves first so the inserted items fill the gap. Size 3, insert 2 at index
            // 1: old slots 1 and 2 move to 3 and 4.
            System.arraycopy(items, index, items, i + index, size - index);
        }
        int index2 = 0;
        // This local shadows the field, and this.size is updated only after copying.
        int size = paramList.size();
        while (index2 < size) {
            Object element = paramList.get(index2);
            items[index2 + index] = element;
            index2++;
        }
        // Size grows by the count taken before copying.
        this.size += i;
    }

    /**
     * Copies the other buffer's first size slots in one arraycopy after opening a gap of that
     * width.
     */
    public final void insertBuffer(int index, ArrayBuffer<? extends T> paramBuffer) {
        int buffer_size = paramBuffer.size;
        if (buffer_size == 0) {
            return;
        }
        int localObject2 = size;
        int k = localObject2 + buffer_size;
        Object[] items_area  = this.elements;
        if (items_area .length < k) {
            ensureCapacity(k);
        }
        Object[]items = this.elements;
        if (index != size) {
            System.arraycopy(items, index, items, index + buffer_size, size - index);
        }
        System.arraycopy(paramBuffer.elements, 0, items, index, buffer_size);
        size += buffer_size;
    }

    /**
     * Only live slots are nulled, and the array keeps its capacity.
     */
    public final void clear() {
        Object[] items = this.elements;
        int j = size;
        for (int index = 0; index < j; index ++) {
            items[index] = null;
        }
        size = 0;
    }

    /**
     * The list view is created once and then reused.
     */
    public final List asList() {
        BufferListView localObject = listView;
        if (localObject == null) {
            localObject = new BufferListView(1, this);
            this.listView = ((BufferListView) localObject);
        }
        return localObject;
    }

    public final boolean contains(T paramT) {
        // An empty buffer gives j = -1 and returns false.
        int j = size - 1;
        if (j >= 0) {
            Object element = elements[0];
            if (Equality.areEqual(element, paramT)) return true;
            // The loop runs j times and checks slots 1 through size-1. Size 3 gives j = 2, so
            // slots 1 and 2 are checked.
            for (int index = 0; index != j; ++index) {
                Object element2 = elements[index + 1];
                if (Equality.areEqual(element2, paramT)) return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first match that indexOf finds, and reports whether one was removed.
     */
    public final boolean remove(T paramT) {
        int index = indexOf(paramT);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * Linear scan from the front that returns the first matching position, or -1 if none matches.
     */
    public final int indexOf(T paramT) {
        Object[] items = this.elements;
        int j = size;
        for (int index = 0; index < j; ++index) {
            Object o = items[index];
            if (Equality.areEqual(paramT, o)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Size 4, remove at 1: slots 2 and 3 move to 1 and 2, slot 3 clears, and the removed item is
     * returned.
     */
    public final T removeAt(int index) {
        Object[] items = this.elements;
        Object localObject2 = items[index];
        int i =  size - 1;
        if (index != i) {
            System.arraycopy(items, index + 1, items, index, size - index - 1);
        }
        // The vacated last slot is nulled so it holds no reference.
        items[size = i] = null;
        return (T) localObject2;
    }

    public final void ensureCapacity(int paramInt) {
        Object[] items = this.elements;
        // Growth at least doubles. Length 4 needing 5 becomes 8; needing 10 becomes 10.
        Object[] localObject2 = new Object[ Math.max(paramInt, 2 * items.length)];
        // Copies the whole old array, not just the live slots.
        System.arraycopy(items, 0, localObject2, 0, items.length);
        elements = localObject2;
    }

    /**
     * Removes the half-open range [paramInt1, paramInt2), and an empty or reversed range does
     * nothing. Size 5, remove 1..3: slots 3 and 4 move to 1 and 2, slots 3 and 4 clear, size
     * becomes 3.
     */
    public final void removeRange(int paramInt1, int paramInt2) {
        if (paramInt2 <= paramInt1) {
            return;
        }
        int j = size;
        // When the range reaches size, nothing follows it and no move is needed.
        if (paramInt2 < j) {
            Object[] items = this.elements;
            System.arraycopy(items, paramInt2, items, paramInt1, j - paramInt2);
        }
        j = size;
        // paramInt2 is reused as the new size and as the first slot to clear.
        paramInt2 = j - (paramInt2 - paramInt1);
        int newSize = paramInt2;
        int k = j - 1;
        Object[] localObject2;
        // Nulls every slot from the new size up to the old size minus one.
        if (paramInt2 <= k) {
            localObject2 = elements;
            for (;;) {
                localObject2[paramInt2] = null;
                if (paramInt2 == k) {
                    break;
                }
                paramInt2 += 1;
            }
        }
        size = newSize;
    }

    /**
     * Returns false and changes nothing for an empty collection; otherwise it inserts in iteration
     * order and returns true.
     */
    public final boolean insertCollection(int paramInt, Collection<? extends T> paramCollection) {
        boolean bool = paramCollection.isEmpty();
        if (bool) {
            return false;
        }
        int i = paramCollection.size();
        int j = size;
        int k = i + j;
        Object[] items = this.elements;
        if (items.length < k) {
            ensureCapacity(k);
        }
        if (paramInt != size) {
            System.arraycopy(elements, paramInt, elements, i + paramInt, size - paramInt);
        }
        int m = 0;
        for (Object element : paramCollection) {
            int i2 = m + 1;
            // Guards the int counter against overflow before it is used as an index.
            if (m < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            elements[m + paramInt] = element;
            m = i2;
        }
        // Size grows by the count read from size() before iterating.
        size += i;
        return true;
    }
}
