/*
 * A char range that counts as empty when from compares above to. Equality and hashing treat every
 * empty range alike, so all empty ranges compare equal and share one hash.
 */
package unnamed;

public final class CharRange extends AbstractCharRange {

    static {
        new CharRangeCompanion(0);
        new CharRange((char)1, (char)0);
    }


    public CharRange(char from, char to) {
        super(from, to);
    }

    @Override
    public boolean equals(Object other) {
        if(other instanceof CharRange) {
            // all empty ranges are equal
            if(Comparisons.compare(from, to) > 0 && Comparisons.compare(((CharRange)other).from, ((CharRange)other).to) > 0) {
                return true;
            }
            else {
                if(from == ((CharRange)other).from) {
                    return to == ((CharRange)other).to;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if(Comparisons.compare(from, to) > 0) {
            // Returning -1 for every empty range matches equals, where any two empty ranges are
            // equal.
            return -1;
        }
        // From 'a' (97) to 'c' (99) gives 31*97+99 = 3106, and toString prints it as a..c.
        return 31 * from + to;
    }

    @Override
    public String toString() {
        return from + ".." + to;
    }
}
