package unnamed;

/**
 * What PasswordEntryForm's strength score counts: characters by kind, common weak passwords,
 * passwords of one repeated character, and the digit counts of a number.
 */
public final class PasswordChecker {
    public static final int DIGIT = 1;
    public static final int LOWER_CASE = 2;
    public static final int UPPER_CASE = 3;
    public static final int OTHER = 4;

    public static final Companion Companion = new Companion();

    /** Any of these inside a password costs it a point. */
    public final String[] weakWords = {"password", "abc123", "iloveyou", "adobe123", "123123", "sunshine",
            "1314520", "a1b2c3", "123qwe", "aaa111", "qweasd", "admin", "passwd"};

    /**
     * How many characters of the kind (DIGIT, LOWER_CASE, UPPER_CASE or OTHER) the value holds.
     */
    public static int countChars(int kind, String value) {
        int count = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            int charKind;
            if (c >= '0' && c <= '9') {
                charKind = DIGIT;
            } else if (c >= 'a' && c <= 'z') {
                charKind = LOWER_CASE;
            } else if (c >= 'A' && c <= 'Z') {
                charKind = UPPER_CASE;
            } else {
                charKind = OTHER;
            }
            if (charKind == kind) {
                count++;
            }
        }
        return count;
    }

    public static final class Companion {
        /**
         * The largest number of 1 to 10 digits: the first entry not below a number gives its digit
         * count minus one.
         */
        public final int[] thresholds = {9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};

        /**
         * True for an empty value or one character repeated.
         */
        public boolean isTrivial(String value) {
            for (int i = 1; i < value.length(); i++) {
                if (value.charAt(i) != value.charAt(0)) {
                    return false;
                }
            }
            return true;
        }
    }
}
