/*
 * Adds nothing to RequestParams; it inherits all of its state and behavior.
 */
package unnamed;

public class CommonBase extends RequestParams {
}
