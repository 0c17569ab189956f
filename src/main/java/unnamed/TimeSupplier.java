/*
 * Declares one method that yields a time as a long count of milliseconds.
 */
package unnamed;

public interface TimeSupplier {
	long getTimeMillis();
}
