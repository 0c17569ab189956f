/*
 * Edit command that writes composing text into an editing buffer. It replaces the current
 * composition, or the selection when there is no composition, and marks the new text as the
 * composition. It then moves the cursor relative to the buffer cursor, clamped to the content.
 * equals and hashCode use both the text and the cursor offset.
 */
package unnamed;

public final class SetComposingTextCommand
        implements EditCommand {
    public final Request2 composingText;
    public final int newCursorPosition;

    public SetComposingTextCommand(String text, int newCursorPosition) {
        composingText = new Request2(text);
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        int cursor;
        // With a composition present, its range is replaced. Empty text sets no new composition.
        if (buffer.hasComposition()) {
            int start = buffer.compositionStart;
            buffer.replace(start, this.composingText.text, buffer.compositionEnd);
            if (this.composingText.text.length() > 0) {
                buffer.setComposition(start, this.composingText.text.length() + start);
            }
            // A positive offset moves the cursor by offset minus 1; an offset of zero or less also
            // subtracts the text length. For example, with the cursor at 10 after inserting "abc",
            // offset 1 gives 10, offset 0 gives 7 and offset -2 gives 5.
            cursor = buffer.getCursor();
            if (this.newCursorPosition > 0) {
                cursor = cursor + this.newCursorPosition - 1;
            } else {
                cursor += this.newCursorPosition - this.composingText.text.length();
            }
        } else {
            // Without a composition the selection is replaced. For example, selection 4..6
            // replaced with "xy" gives composition 4..6.
            int start = buffer.selectionStart;
            buffer.replace(start, this.composingText.text, buffer.selectionEnd);
            if (this.composingText.text.length() > 0) {
                buffer.setComposition(start, start + this.composingText.text.length());
            }

            cursor = buffer.getCursor();
            if (this.newCursorPosition > 0) {
                cursor = cursor + this.newCursorPosition - 1;
            } else {
                cursor += this.newCursorPosition - this.composingText.text.length();
            }
        }
        // The cursor is clamped to the content bounds, so -3 becomes 0 and a value past the end
        // becomes the length, and the selection collapses to that point.
        cursor = RangeUtils.coerceIn(cursor, 0, buffer.content.length());
        buffer.setSelection(cursor, cursor);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return other instanceof SetComposingTextCommand &&
                Integers.areEqual(this.composingText.text, ((SetComposingTextCommand) other).composingText.text) &&
                this.newCursorPosition == ((SetComposingTextCommand) other).newCursorPosition;
    }

    @Override
    public final int hashCode() {
        // Combines the text hash and the offset with multiplier 31, using the same two fields as
        // equals.
        return (this.composingText.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return TextFormat.appendToString(new StringBuilder("SetComposingTextCommand(text='").append(this.composingText.text).append("', newCursorPosition="), this.newCursorPosition, ')');
    }
}
