/*
 * Holds the start, end and offset values of a trim-path shape and creates the content that draws
 * it for a layer.
 */
package unnamed;

public final class TrimPathModel
implements ContentModel {
    public final int type;
    public final AnimatableValue start;
    public final AnimatableValue end;
    public final AnimatableValue offset;
    public final boolean isHidden;

    /**
     * The name argument is accepted but not stored.
     */
    public TrimPathModel(String name, int type, AnimatableValue start, AnimatableValue end, AnimatableValue offset, boolean hidden) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.isHidden = hidden;
    }

    @Override
    public final Content createContent(DrawableHost drawableHost, AnimationComposition animationComposition, LayerBase layer) {
        return new TrimPathContent(layer, this);
    }

    /**
     * Only start, end and offset are printed; the type and the hidden flag are left out.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Trim Path: {start: ");
        stringBuilder.append(this.start);
        stringBuilder.append(", end: ");
        stringBuilder.append(this.end);
        stringBuilder.append(", offset: ");
        stringBuilder.append(this.offset);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
