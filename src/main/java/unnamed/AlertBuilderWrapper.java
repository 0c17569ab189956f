package unnamed;

/**
 * The part of a dialog built as in an alert dialog: its negative button.
 */
public final class AlertBuilderWrapper {
    public final DialogParams params = new DialogParams();
}
