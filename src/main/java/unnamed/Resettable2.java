/*
 * Contract with an enabled query, setters for a level and a flag, and a reset.
 */
package unnamed;

public interface Resettable2 {
    boolean isEnabled();

    void setLevel(int level);

    void setFlag(boolean flag);

    void reset();
}
