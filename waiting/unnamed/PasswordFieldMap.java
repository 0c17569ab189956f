package unnamed;

public final class PasswordFieldMap extends ColumnMapping {
    @Override
    public final boolean isComplete() {
        // Notes and OTP are optional. A column left at -1 has not been mapped, so the mapping is
        // incomplete.
        return titleColumn != -1 && urlColumn != -1 && usernameColumn != -1 && passwordColumn != -1;
    }

    @Override
    public final void setField(int value, String key) {
        // Header names are matched case-sensitively. Unknown headers are ignored, and a repeated
        // header overwrites the earlier column index.
        switch (key) {
            case "OTPAuth":
                this.otpColumn = value;
                return;
            case "Username":
                usernameColumn = value;
                return;
            case "URL":
                urlColumn = value;
                return;
            case "Notes":
                notesColumn = value;
                return;
            case "Title":
                titleColumn = value;
                return;
            case "Password":
                passwordColumn = value;
                return;
            default:
                break;
        }
    }

}
