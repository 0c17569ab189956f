/*
 * Holds an expected text and an int kind. describe quotes the text whatever the kind is, while
 * toString changes only for kind 1.
 */
package unnamed;

/**
 * describe() gives "expected '..'"; toString() gives "Phase('..')" for kind 1.
 */
public final class ExpectedSymbol implements Describable {

    public final int kind;
    public final String expected;

    public ExpectedSymbol(String expected, int kind) {
        this.kind = kind;
        this.expected = expected;
    }

    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("expected '");
        // A null expected is appended as the text "null", giving "expected 'null'".
        sb.append(expected);
        sb.append('\'');
        return sb.toString();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1: {
                StringBuilder sb = new StringBuilder();
                sb.append("Phase('");
                sb.append(expected);
                sb.append("')");
                return sb.toString();
            }
            default: {
                // Any kind other than 1, such as 0, gives Object's default class-name-and-hash
                // string, because the only supertype is Object.
                return super.toString();
            }
        }
    }
}
