/*
 * Callback that receives one result value paired with its InfoTag.
 */
package unnamed;

public interface Callback2 {
    void onResult(InfoTag tag, Object value);
}
