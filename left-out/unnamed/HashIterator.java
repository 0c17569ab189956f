/*
 * Walks a LinkedNodeMap's node chain from the node after the header back round to the header,
 * returning nodes in link order. The map's modCount is saved up front and checked at every step.
 * remove deletes the last returned node through the map and then takes the new modCount, so the
 * iterator's own removals don't trigger the check.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public abstract class HashIterator implements Iterator {
   public LinkedNodeMap.Node next;
   public LinkedNodeMap.Node current;
   public int expectedModCount;
   public final LinkedNodeMap map;

   public HashIterator(LinkedNodeMap map) {
      this.map = map;
      this.next = map.header.next;
      this.current = null;
      this.expectedModCount = map.modCount;
   }

   @Override
   public final boolean hasNext() {
      return this.next != this.map.header;
   }

   @Override
   public Object next() {
      return this.nextNode();
   }

   public final LinkedNodeMap.Node nextNode() {
      LinkedNodeMap.Node node = this.next;
      LinkedNodeMap owner = this.map;
      // The header is the sentinel, and reaching it means the iteration is exhausted.
      if (node != owner.header) {
         if (owner.modCount == this.expectedModCount) {
            this.next = node.next;
            this.current = node;
            return node;
         } else {
            throw new ConcurrentModificationException();
         }
      } else {
         Failures.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      LinkedNodeMap.Node node = this.current;
      // current is cleared after each removal, so remove needs a fresh next before it can be
      // called again.
      if (node != null) {
         this.map.removeNode(node, true);
         this.current = null;
         this.expectedModCount = this.map.modCount;
      } else {
         Failures.illegalState();
      }

   }
}
