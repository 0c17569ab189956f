package unnamed;

/**
 * A failure that carries the tip to show for it.
 */
public final class TipException extends RuntimeException {
    public final String tip;

    public TipException(String tip) {
        super(tip);
        this.tip = tip;
    }
}
