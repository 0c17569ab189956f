/*
 * Abstract contract exposing a long timestamp and an int count, both left to subclasses to supply.
 */
package unnamed;

public abstract class TimedValue {

    public abstract long getTimestamp();

    public abstract int getCount();

}
