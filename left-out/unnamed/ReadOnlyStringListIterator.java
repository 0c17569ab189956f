/*
 * Read-only ListIterator over a StringListView's items. Navigation and index calls go to a
 * delegate iterator, and next and previous cast each element to String. add, set and remove always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyStringListIterator implements ListIterator {
   public final ListIterator delegate;

   public ReadOnlyStringListIterator(StringListView list, int index) {
      // The delegate starts at index: from index 2, the first next() returns the third item and
      // previous() the second.
      this.delegate = list.items.listIterator(index);
   }

   @Override
   public final void add(Object element) {
      // The cast runs first, so a non-String element raises ClassCastException before the
      // unsupported-operation error.
      String value = (String)element;
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      return this.delegate.hasNext();
   }

   @Override
   public final boolean hasPrevious() {
      return this.delegate.hasPrevious();
   }

   @Override
   public final Object next() {
      return (String)this.delegate.next();
   }

   @Override
   public final int nextIndex() {
      return this.delegate.nextIndex();
   }

   @Override
   public final Object previous() {
      return (String)this.delegate.previous();
   }

   @Override
   public final int previousIndex() {
      return this.delegate.previousIndex();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void set(Object element) {
      String value = (String)element;
      throw new UnsupportedOperationException();
   }
}
