/*
 * Callback whose onStart does nothing by default; implementers must supply onResult.
 */
package unnamed;

public interface ResultCallback3 extends BaseCallback {

    default void onStart() {}

    void onResult(CallbackResult result);
}
