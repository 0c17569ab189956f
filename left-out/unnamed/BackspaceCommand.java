/*
 * Deletes text backwards in an edit buffer. An active composition is removed whole. When
 * getCursor() reports -1 (a selection), the selection is collapsed to its start and its range
 * deleted. Otherwise one user-perceived character before the cursor is removed, and at position 0
 * nothing happens. Equality and hashing depend only on the type.
 */
package unnamed;

import java.text.BreakIterator;

public final class BackspaceCommand implements TextEditCommand {
    @Override // unnamed.TextEditCommand
    public final void performCommand(TextEditBuffer buffer) {
        if (buffer.hasComposition()) {
            buffer.delete(buffer.compositionStart, buffer.compositionEnd);
        } else if (buffer.getCursor() == -1) {
            int start = buffer.selectionStart;
            int end = buffer.selectionEnd;
            buffer.setSelection(start, start);
            buffer.delete(start, end);
        } else if (buffer.getCursor() != 0) {
            String text = buffer.text.toString();
            int previousCursor = buffer.getCursor();
            BreakIterator characterIterator = BreakIterator.getCharacterInstance();
            characterIterator.setText(text);
            // The character BreakIterator gives the boundary before the cursor, so a multi-unit
            // character goes as one: in "ab" plus a surrogate-pair emoji with the cursor at 4,
            // preceding returns 2 and range 2..4 is deleted.
            buffer.delete(characterIterator.preceding(previousCursor), buffer.getCursor());
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return other instanceof BackspaceCommand;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ClassReflection.classOf(BackspaceCommand.class).hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "BackspaceCommand()";
    }
}
