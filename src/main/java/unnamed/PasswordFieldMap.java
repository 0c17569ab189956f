/*
 * Records which column index holds each named field. The mapping counts as complete once title,
 * URL, username and password are all set; notes and OTPAuth are not required.
 */
package unnamed;

public final class PasswordFieldMap extends ColumnMapping {
    @Override
    public final boolean isComplete() {
        // -1 marks a column that has not been set.
        return titleIndex != -1 && urlIndex != -1 && usernameIndex != -1 && passwordIndex != -1;
    }

    @Override
    public final void setColumnIndex(int value, String key) {
        // Names match exactly and case-sensitively, so "username" is ignored; a repeated name
        // overwrites the earlier index.
        switch (key) {
            case "OTPAuth":
                this.otpIndex = value;
                return;
            case "Username":
                usernameIndex = value;
                return;
            case "URL":
                urlIndex = value;
                return;
            case "Notes":
                notesIndex = value;
                return;
            case "Title":
                titleIndex = value;
                return;
            case "Password":
                passwordIndex = value;
                return;
            default:
                break;
        }
    }

}
