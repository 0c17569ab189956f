/*
 * The four input-method events: starting and stopping input, and showing and hiding the keyboard.
 */
package unnamed;

public enum InputAction {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard,
}
