/*
 * Splits long messages into pieces of at most 4000 characters and passes each piece to a delegate
 * logger, cutting at a newline when one lies at index 3000 or later in the piece.
 */
package unnamed;

public final class LogChunker implements Logger2 {
    public final int maxLength;
    public final int minBreakIndex;
    public final Logger2 delegate;

    public LogChunker(Logger2 logger, int mask) {
        // Bit 4 of the mask replaces the given logger with a new LogBridge, and the no-argument
        // constructor passes 7, which sets that bit.
        if ((mask & 4) != 0) {
            // touches LogDefaults so it is initialized before the default delegate is created
            int defaultFlags = LogDefaults.defaultFlags;
            logger = new LogBridge();
        }
        this.maxLength = 4000;
        this.minBreakIndex = 3000;
        this.delegate = logger;
    }

    @Override
    public final void log(String message) {
        while (message.length() > maxLength) {
            int effectiveMaxLength = maxLength;
            String substring = message.substring(0, effectiveMaxLength);
            int index = TextMatcher.indexOf(substring, '\n', 0, 6);
            // For a 5000-character message with a newline at 3500, the first 3500 characters are
            // logged, the newline is skipped and 1499 remain; a newline before 3000, or none,
            // keeps the hard 4000 cut.
            if (index >= minBreakIndex) {
                substring = substring.substring(0, index);
                effectiveMaxLength = index + 1;
            }
            delegate.log(substring);
            message = message.substring(effectiveMaxLength);
        }
        delegate.log(message);
    }

    public LogChunker() {
        this(null, 7);
    }
}
