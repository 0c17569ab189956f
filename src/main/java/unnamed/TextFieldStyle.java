/*
 * Two text field appearances: Filled and Outlined.
 */
package unnamed;

public enum TextFieldStyle {
    Filled,
    Outlined;

    TextFieldStyle() {
    }
}
