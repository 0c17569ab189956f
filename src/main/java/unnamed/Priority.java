/*
 * Three priority levels; ordinals follow the declaration order, DEFAULT first.
 */
package unnamed;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    Priority() {
    }
}
