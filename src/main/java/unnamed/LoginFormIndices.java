/*
 * Records which column index holds each of five header names. Only the union of all five being set
 * counts as complete.
 */
package unnamed;

public final class LoginFormIndices extends ColumnMapping {
    @Override
    public final void setColumnIndex(int index, String autofillHint) {
        // Unknown headers are ignored, and a repeated header overwrites the earlier index.
        // isComplete treats -1 as unset.
        switch (autofillHint) {
            case "Web Site" -> urlIndex = index;
            case "Account" -> titleIndex = index;
            case "Login Name" -> usernameIndex = index;
            case "Password" -> passwordIndex = index;
            case "Comments" -> notesIndex = index;
        }
    }

    @Override
    public final boolean isComplete() {
        return titleIndex != -1 && urlIndex != -1 && usernameIndex != -1 && passwordIndex != -1 && notesIndex != -1;
    }
}
