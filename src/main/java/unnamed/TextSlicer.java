/*
 * Builds a string from chosen characters of source. It keeps the pending range segmentStart to
 * segmentEnd as plain indices and copies text into buffer only when the chosen characters stop
 * being contiguous. Callers advance cursor themselves, and getResult returns a plain substring
 * when nothing was ever buffered.
 */
package unnamed;

public final class TextSlicer {
    public StringBuilder buffer;
    public final String source;
    public int cursor = 0;
    public int segmentEnd = 0;
    public int segmentStart = 0;

    public TextSlicer(String source) {
        this.source = source;
    }

    public final String getResult() {
        StringBuilder current = this.buffer;
        if (current == null || current.length() == 0) {
            return this.source.substring(this.segmentStart, this.segmentEnd);
        }
        return flushSegment().toString();
    }

    // Extends the pending segment by the character before the cursor, or copies that character into the buffer
    public final void pushBack() {
        int end = this.segmentEnd;
        int start = this.segmentStart;
        int cursor = this.cursor;
        if (end == start) {
            this.segmentStart = cursor - 1;
            this.segmentEnd = cursor;
            return;
        }
        if (end == cursor - 1) {
            this.segmentEnd = end + 1;
            return;
        }
        // For example, with source "abcd": taking a and b leaves the range 0 to 2. Skipping c and
        // taking d at cursor 4 fails both tests, so "ab" is flushed and 'd' appended, and
        // getResult then returns "abd".
        flushSegment().append(this.source.charAt(this.cursor - 1));
    }

    public final StringBuilder flushSegment() {
        StringBuilder current = this.buffer;
        if (current == null) {
            // The buffer is created lazily, sized to the source length plus 128 characters.
            this.buffer = new StringBuilder(this.source.length() + 128);
        }
        int start = this.segmentStart;
        int end = this.segmentEnd;
        if (start < end) {
            this.buffer.append(this.source, start, end);
            // After copying, the range collapses to empty at cursor, so the next pushBack starts a
            // new range.
            this.segmentEnd = this.cursor;
            this.segmentStart = this.segmentEnd;
        }
        return this.buffer;
    }
}
