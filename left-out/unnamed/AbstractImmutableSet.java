/*
 * Gives immutable sets the java.util.Set contracts for equality and hashing, and keeps a list
 * view. equals and hashCode rely only on size, containsAll and iteration, so a subclass gets both
 * just by supplying elements through newIterator. asList builds its list once from toArray and
 * keeps it in cachedAsList.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

/**
 * Base class for immutable sets.
 */
public abstract class AbstractImmutableSet extends ImmutableCollectionBase implements Set {

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof Set) {
      Set that = (Set) object;
      try {
        // Equal sizes plus every element of the other set being contained means both sets hold the
        // same elements. A NullPointerException or ClassCastException from containsAll is treated
        // as not equal instead of being thrown.
        return this.size() == that.size() && this.containsAll(that);
      } catch (NullPointerException | ClassCastException e) {
        return false;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = 0;
    for (Object o2 : this) {
      // Summing element hashes, with null counting as 0, follows the Set.hashCode contract, so the
      // result matches any other Set with the same elements. Overflow simply wraps.
      hash += o2 != null ? o2.hashCode() : 0;
    }
    return hash;
  }

  @Override
  public Iterator iterator() {
    return newIterator();
  }

  @Override
  public ImmutableSequence asList() {
    ImmutableSequence result = cachedAsList;
    // The list is built on the first call and reused after that. The field is transient, so it is
    // not serialized.
    return result == null ? (cachedAsList = createAsList()) : result;
  }

  public ImmutableSequence createAsList() {
    // Copies the elements in iteration order into an array whose length becomes the list size.
    Object[] contents = this.toArray(ImmutableCollectionBase.EMPTY_ARRAY);
    return ImmutableSequence.fromArray(contents.length, contents);
  }

  public transient ImmutableSequence cachedAsList;
}
