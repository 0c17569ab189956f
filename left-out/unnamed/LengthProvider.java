package unnamed;

/** Supplies four lengths, two of which depend on the layout direction. */
public interface LengthProvider {

    public float getDensity();

    public float getFontScale();

    /**
     * Start and end offsets take the direction because their values can differ with it.
     */
    public float getStartOffset(LayoutDirection layoutDirection);

    public float getEndOffset(LayoutDirection layoutDirection);

}
