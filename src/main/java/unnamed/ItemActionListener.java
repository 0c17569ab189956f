/*
 * Single-method callback taking no arguments and returning nothing, usable as a lambda.
 */
package unnamed;

public interface ItemActionListener {
    void onFinished();
}
