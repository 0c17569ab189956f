/*
 * Theme choices with integer codes; AUTO has code 0, so ordinal() does not equal code.
 */
package unnamed;

public enum ThemeMode {
    LIGHT(1),
    NIGHT(2),
    AUTO(0),
    TRANSPARENT(3);

    public final int code;

    ThemeMode(int code) {
        this.code = code;
    }
}
