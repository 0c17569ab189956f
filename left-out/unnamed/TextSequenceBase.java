/*
 * Abstract TextSequence that passes its text straight to the superclass.
 */
package unnamed;

public abstract class TextSequenceBase extends TextSequence {
    static {
        new TextSequenceBaseCompanion(0);
    }

    public TextSequenceBase(CharSequence text) {
        super(text);
    }
}
