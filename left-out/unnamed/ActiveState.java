/*
 * Singleton State: the constructor is private, so instance is the only object, and it prints as
 * "Active".
 */
package unnamed;

public final class ActiveState implements State {
  public static final ActiveState instance = new ActiveState();

  private ActiveState() {}

  @Override
  public final String toString() {
    return "Active";
  }
}
