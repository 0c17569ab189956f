/*
 * Clock whose now() reads System.nanoTime, which suits measuring intervals but does not give
 * wall-clock time.
 */
package unnamed;

public final class NanoClock extends Clock {

    @Override
    public long now() {
        return System.nanoTime();
    }
}
