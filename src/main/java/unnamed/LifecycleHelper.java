package unnamed;

/**
 * Something an activity holds until it is destroyed.
 */
public interface LifecycleHelper {
    void clear();
}
