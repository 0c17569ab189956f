/*
 * Records the column position of each recognized login header. isComplete reports whether the
 * title, URL, login and password columns have all been found; OTP and notes columns are optional.
 */
package unnamed;

public final class LoginColumnIndexes extends ColumnMapping {
    @Override
    public final boolean isComplete() {
        // An index of -1 counts as not found.
        return titleIndex != -1 && urlIndex != -1 && usernameIndex != -1 && passwordIndex != -1;
    }

    @Override
    public final void setColumnIndex(int i, String str) {
        // Matching is exact and case-sensitive, and unknown headers are ignored. A repeated header
        // overwrites the earlier index, and a null header throws NullPointerException from the
        // string switch.
        switch (str) {
            case "OTP":
                this.otpIndex = i;
                return;
            case "URL":
                this.urlIndex = i;
                return;
            case "Login":
                this.usernameIndex = i;
                return;
            case "Notes":
                this.notesIndex = i;
                return;
            case "Title":
                this.titleIndex = i;
                return;
            case "Password":
                this.passwordIndex = i;
                return;
            default:
                return;
        }
    }
}
