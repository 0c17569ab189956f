package unnamed;

/**
 * State holder for the UUID input sheet.
 */
public final class UuidInputState extends BaseViewModel {
    public final InputSource source;
    /**
     * Every state starts idle: not busy, empty text, not valid and not enabled.
     */
    public final LockState mutex = new LockState(0);
    public final MutableValue isBusy = androidx.compose.runtime.oO0OO0O.oO0OOOO0(Boolean.FALSE);
    /** The type of UUID input */
    public final MutableValue uuidState = androidx.compose.runtime.oO0OO0O.oO0OOOO0(UuidInputMode.InputUUID);
    /** Current UUID input text */
    public final MutableValue uuidText = androidx.compose.runtime.oO0OO0O.oO0OOOO0("");
    public final MutableValue isValid = androidx.compose.runtime.oO0OO0O.oO0OOOO0(Boolean.FALSE);
    public final MutableValue isEnabled = androidx.compose.runtime.oO0OO0O.oO0OOOO0(Boolean.FALSE);


    public UuidInputState(final InputSource fab) {
        this.source = fab;
    }
}
