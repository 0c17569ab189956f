/*
 * Four priority levels in declared order IMMEDIATE, HIGH, NORMAL, LOW, with ordinals 0 to 3.
 */
package unnamed;

public enum Priority2 {
   IMMEDIATE,
   HIGH,
   NORMAL,
   LOW,
}
