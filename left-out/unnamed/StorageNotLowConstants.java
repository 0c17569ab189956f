/*
 * At class load, fetches a logger tag and sets a default value of zero.
 */
package unnamed;

public abstract class StorageNotLowConstants {
	public static final int DEFAULT_VALUE;

	static {
		TagLogger.getTag("StorageNotLowTracker");
		DEFAULT_VALUE = 0;
	}
}
