/*
 * Interface supplying a time reading in nanoseconds.
 */
package unnamed;

public interface TickSource {
    long getTimeNanos();
}
