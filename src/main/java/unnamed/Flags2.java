/*
 * A static block sets UNSET_VALUE to 0 and constructs one instance that is not kept.
 */
package unnamed;

public final class Flags2 {

  public static final int UNSET_VALUE;

  private Flags2() {
  }

  static {
    UNSET_VALUE = 0;
    new Flags2();
  }
}
