/*
 * Base class whose clone() returns whatever the subclass's copyState() produces.
 */
package unnamed;

public abstract class CloneableState implements Cloneable {
    @Override
    public Object clone() {
        return copyState();
    }

    public abstract StateSnapshot copyState();
}
