/*
 * Produces a same-length run of bullet characters for any text and pairs the masked text with the
 * shared default offset translator. All instances compare equal.
 */
package unnamed;

/** Masks every character of the text with a bullet. */
public final class BulletPattern implements TextConverter {
    /**
     * Every instance is equal to every other, so the hash is a constant taken from the bullet
     * character.
     */
    @Override
    public final int hashCode() {
        return Character.hashCode('\u2022');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof BulletPattern;
        }
        return true;
    }

    @Override
    public final TransformedOutput convert(Request2 annotatedString) {
        String str = String.valueOf('\u2022');

        // The count is text.length() in UTF-16 units, so a five-char text gives five bullets and a
        // surrogate pair counts as two.
        String repeat = StringMatcher.repeat(annotatedString.text.length(), str);

        Request2 request2 = new Request2(repeat);
        OffsetTranslator.DEFAULT.getClass();
        OffsetTranslator obj = DefaultStyle.DEFAULT;

        return new TransformedOutput(request2, obj);
    }
}
