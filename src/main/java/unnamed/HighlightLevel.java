/*
 * Three highlight levels whose value equals their ordinal: 0, 1 and 2.
 */
package unnamed;

public enum HighlightLevel {
    NONE(0),
    PURE(1),
    BLUE(2);

    public final int value;

    HighlightLevel(int value) {
        this.value = value;
    }
}
