/*
 * Holds a zero state constant and fetches a tag once when the class loads.
 */
package unnamed;

public abstract class ConstraintTrackerLog {

    public static final int defaultState;

    static {
        defaultState = 0;
        GradientParser.getTag("ConstraintTracker");
    }

}
