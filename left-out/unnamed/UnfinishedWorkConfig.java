/*
 * Holds a log tag and an interval of one hour, 3,600,000 milliseconds.
 */
package unnamed;

public abstract class UnfinishedWorkConfig {

    public static final String TAG = GradientParser.getTag("UnfinishedWorkListener");
    public static final long INTERVAL_MS = 60 * 60 * 1000L;
}
