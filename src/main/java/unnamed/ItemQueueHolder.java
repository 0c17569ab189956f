/*
 * Holds one Kotlin ArrayDeque of untyped items, created empty with the holder.
 */
package unnamed;

public class ItemQueueHolder {
    public final kotlin.collections.ArrayDeque items = new kotlin.collections.ArrayDeque();
}
