package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply the per-priority entries and the clock that set the time left before expiry.
 */
public abstract class ExpiryCalculator {
  public abstract Map getPolicies();

  public abstract TimeSource getClock();

  /**
   * Computes the delay before the next attempt: a backoff that grows by a factor of three per
   * attempt, at least the time left until the expiry and at most the entry's maximum delay.
   *
   * @param priority priority level
   * @param expiry expiry time of the event
   * @param numberOfAttempts number of attempts to deliver this event
   * @return the delay
   */
  public final long clampedDelay(Priority priority, long expiry, int numberOfAttempts) {
    long maxElapsed = expiry - getClock().getTimeNanos();
    // Every priority passed in must have an entry; a missing one fails here.
    Entry p = (Entry) getPolicies().get(priority);
    long base = p.getBase();
    int attempt = numberOfAttempts - 1;
    // A base of 0 or 1 would give log(attempt) or a zero divisor, so 2 is used instead.
    long logBase = base > 1L ? base : 2L;
    // On the first attempt, log(0) is negative infinity and the ratio comes out as -0.0, so the
    // factor floors at 1.0.
    double factor = Math.max(1.0, Math.log(10000.0) / Math.log(logBase * attempt));
    // For example, base 100 on attempt 3 gives 9 * 100 * (ln 10000 / ln 200), about 1564.
    long backoff = (long) (Math.pow(3.0, attempt) * base * factor);
    // The maximum delay is applied last, so it wins over the time left.
    return Math.min(Math.max(backoff, maxElapsed), p.getMaxDelay());
  }

  /** Holds a clock and the entries for each priority. */
  public static class Index {
    public HashMap entries = new HashMap();
    public TimeSource clock;
  }

  /** Defines the base delay, maximum delay and key set for a priority level. */
  public abstract static class Entry {
    public abstract Set getKeys();

    public abstract long getBase();

    public abstract long getMaxDelay();

    public abstract static class Tag {}
  }
}
