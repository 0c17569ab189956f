/*
 * Base for collectors: collect takes single values with a Continuation, and reduce walks an
 * Iterator with a ContinuationFrame.
 */
package unnamed;

import java.util.Iterator;

public abstract class SequenceCollector {
    public abstract void collect(Continuation continuation, Object value);
    public abstract Object reduce(Iterator iterator, ContinuationFrame continuation);
}
