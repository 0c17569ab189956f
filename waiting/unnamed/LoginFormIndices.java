package unnamed;

public final class LoginFormIndices extends FormIndicesBase {
    @Override
    public final void setFieldIndex(int index, String autofillHint) {
        // Unrecognised hints are ignored, and a null hint throws NullPointerException.
        switch (autofillHint) {
            case "Web Site" -> websiteIndex = index;
            case "Account" -> accountIndex = index;
            case "Login Name" -> loginIndex = index;
            case "Password" -> passwordIndex = index;
            case "Comments" -> commentsIndex = index;
        }
    }

    @Override
    public final boolean isComplete() {
        // True only once every one of the five indices differs from -1.
        return accountIndex != -1 && websiteIndex != -1 && loginIndex != -1 && passwordIndex != -1 && commentsIndex != -1;
    }
}
