/*
 * Holds one mutable static SharedState, which is null until assigned.
 */
package unnamed;

public abstract class SharedInstanceHolder2 {

  public static SharedState sharedInstance;
}
