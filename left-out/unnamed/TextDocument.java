/*
 * Value object holding a text string, seven float properties and two color lists, each in a final
 * field. The equals and hashCode methods both compare or mix every field in the same order, so
 * equal documents hash alike. Iteration is handed to TextIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class TextDocument extends ListBase implements Iterable, ScopedIterable
{
    public final String text;
    public final float size;
    public final float lineHeight;
    public final float tracking;
    public final float strokeWidth;
    public final float opacity;
    public final float rotation;
    public final float offset;
    public final List fillColors;
    public final List strokeColors;

    public TextDocument(String value, float size, float lineHeight, float tracking, float strokeWidth, float opacity, float rotation, float offset, List fillColors, List strokeColors)
    {
        super(0);
        this.text = value;
        this.size = size;
        this.lineHeight = lineHeight;
        this.tracking = tracking;
        this.strokeWidth = strokeWidth;
        this.opacity = opacity;
        this.rotation = rotation;
        this.offset = offset;
        this.fillColors = fillColors;
        this.strokeColors = strokeColors;
    }

    /**
     * The defaults are empty text, zero size, line height, tracking, rotation and offset, and
     * stroke width and opacity of 1. Fill colors come from ContextConstants.DEFAULT_CONFIG and
     * stroke colors from NoColors.INSTANCE.
     */
    public TextDocument()
    {
        this("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, ContextConstants.DEFAULT_CONFIG, NoColors.INSTANCE);
    }

    @Override
    public final boolean equals(Object other)
    {
        // Same reference short-circuits before any field is compared.
        if (this == other) {
            return true;
        }
        if ((other == null) || (!(other instanceof TextDocument))) {
            return false;
        }
        TextDocument params = (TextDocument) other;
        if (!Equality.equal(this.text, params.text)) {
            return false;
        }
        // The floats are compared with !=. A NaN field therefore never matches, and 0.0f matches
        // -0.0f.
        if ((this.size != params.size) || (this.lineHeight != params.lineHeight) || (this.tracking != params.tracking) || (this.strokeWidth != params.strokeWidth) || (this.opacity != params.opacity) || (this.rotation != params.rotation) || (this.offset != params.offset)) {
            return false;
        }
        if (!Equality.equal(this.fillColors, params.fillColors)) {
            return false;
        }
        if (!Equality.equal(this.strokeColors, params.strokeColors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Text, fillColors and strokeColors must be non-null here, because their hashCode is
        // called directly.
        int hash = this.text.hashCode() * 31;
        // Each float is mixed into the running hash in the same field order that equals checks.
        hash = Formatter.mixHash(this.size, hash, 31);
        hash = Formatter.mixHash(this.lineHeight, hash, 31);
        hash = Formatter.mixHash(this.tracking, hash, 31);
        hash = Formatter.mixHash(this.strokeWidth, hash, 31);
        hash = Formatter.mixHash(this.opacity, hash, 31);
        hash = Formatter.mixHash(this.rotation, hash, 31);
        hash = Formatter.mixHash(this.offset, hash, 31);
        hash = (this.fillColors.hashCode() + hash) * 31;
        // The last list's hash is added without the trailing multiply by 31.
        hash = this.strokeColors.hashCode() + hash;
        return hash;
    }

    @Override
    public final Iterator iterator()
    {
        // Every call returns a fresh TextIterator over this document.
        return new TextIterator(this);
    }
}
