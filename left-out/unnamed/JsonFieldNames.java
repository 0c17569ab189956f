/*
 * Holds a fixed list of four short JSON field keys; the class cannot be instantiated.
 */
package unnamed;

public class JsonFieldNames {
    public static final FieldKeyList FIELD_NAMES = FieldKeyList.of(
            "nm",
            "ind",
            "ks",
            "hd");

    private JsonFieldNames() {
    }
}
