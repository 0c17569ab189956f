/*
 * Non-instantiable holder of two key lists: six text field names and one shape key.
 */
package unnamed;

/** Internal key lists. */
public class ShapeKeys {
  private ShapeKeys() {}

  public static final FieldKeyList TEXT_KEYS = FieldKeyList.of("ch", "size", "w", "style", "fFamily", "data");
  public static final FieldKeyList SHAPE_KEYS = FieldKeyList.of("shapes");
}
