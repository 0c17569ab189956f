package unnamed;

import java.util.Objects;

/**
 * The index letter heading a group of a letter list; keys with the same letter are equal.
 */
public final class LetterKey {
    public String letter;

    public LetterKey() {
    }

    public LetterKey(int unused) {
        this();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LetterKey && Objects.equals(letter, ((LetterKey) other).letter);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(letter);
    }

    @Override
    public String toString() {
        return letter;
    }
}
