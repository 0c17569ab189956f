package unnamed;

/**
 * One way of buying Premium: start when the screen opens, onClick to buy, resume to restore an
 * earlier purchase.
 */
public interface PurchaseFlow {
    void start();

    void onClick();

    void resume();
}
