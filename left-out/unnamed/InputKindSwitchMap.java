/*
 * Holds an int table sized to InputKind's constants. Slot 0 is set to case 1, and a
 * NoSuchFieldError leaves it at zero.
 */
package unnamed;

/* Lookup table used by switch statements over InputKind. */
public abstract class InputKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$InputKind;

    static {
        int[] iArr = new int[InputKind.values().length];
        try {
            InputKind constant = InputKind.InputUUID;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$InputKind = iArr;
    }
}
