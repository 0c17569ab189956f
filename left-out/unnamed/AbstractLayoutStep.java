/*
 * Abstract base for a step that computes an integer size from an int input, a layout direction and
 * constraints; it also exposes one shared marker instance.
 */
package unnamed;

public abstract class AbstractLayoutStep {
    public static final DefaultMarker MARKER = new DefaultMarker(0);

    public AbstractLayoutStep(int i) {
        this();
    }

    private AbstractLayoutStep() {
    }

    public abstract int computeSize(int i, LayoutDirection layoutDirection, Constraints constraints);

    public static final class DefaultMarker {
        public DefaultMarker(int i) {
            this();
        }

        private DefaultMarker() {
        }
    }
}
