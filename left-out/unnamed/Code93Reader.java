/*
 * Decodes one Code 93 barcode from a row of bits: it slides a six-run window from the first set
 * bit until the widths match the asterisk start pattern, then reads characters until another
 * asterisk, verifies the two trailing check characters and expands shift pairs into single
 * characters. toPattern turns six run widths into a bit pattern that is looked up in
 * CHARACTER_ENCODINGS, whose index selects the ALPHABET character, and verifyChecksum recomputes
 * each check character. The counters array and the result builder are fields that decodeRow clears
 * and reuses. Failures surface as SharedException, ChecksumException or FormatException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public final class Code93Reader extends OneDReader {
    /**
     * Position i in ALPHABET is the character for the encoding at position i in
     * CHARACTER_ENCODINGS, and verifyChecksum uses these positions as character values, so the two
     * arrays must stay aligned.
     */
    public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();
    public static final int[] CHARACTER_ENCODINGS = {
            0x114, 0x148, 0x144, 0x142, 0x128, 0x124, 0x122, 0x150, 0x112, 0x10A, 0x1A8, 0x1A4, 0x1A2, 0x194, 0x192, 0x18A, 0x168, 0x164, 0x162,
            0x134, 0x11A, 0x158, 0x14C, 0x146, 0x12C, 0x116, 0x1B4, 0x1B2, 0x1AC, 0x1A6, 0x196, 0x19A, 0x16C, 0x166, 0x136, 0x13A, 0x12E, 0x1D4,
            0x1D2, 0x1CA, 0x16E, 0x176, 0x1AE, 0x126, 0x1DA, 0x1D6, 0x132, 0x15E};
    /**
     * Position 47 pairs with the final '*', which is used both to find the start pattern and to
     * end the character loop.
     */
    public static final int ASTERISK_ENCODING = CHARACTER_ENCODINGS[47];
    public final StringBuilder decodedContent = new StringBuilder(20);
    public final int[] counters = new int[6];

    /**
     * Scales each run to its share of nine modules, rounded, and returns -1 if any run falls
     * outside one to four modules; even positions are bars and append that many 1 bits, odd
     * positions are spaces and append 0 bits. For counters {1,1,1,1,1,10} the sum is 15 and the
     * last run scales to round(6.0) = 6, so the result is -1; all-zero counters give NaN, which
     * rounds to 0 and also yields -1.
     */
    public static int toPattern(int[] counters) {
        int sum = 0;
        for (int counter : counters) {
            sum += counter;
        }
        int max = counters.length;
        int pattern = 0;
        for (int i = 0; i < max; i++) {
            int scaled = Math.round(counters[i] * 9.0f / sum);
            if (scaled < 1 || scaled > 4) {
                return -1;
            }
            if ((i & 0x01) == 0) {
                for (int j = 0; j < scaled; j++) {
                    pattern = (pattern << 1) | 0x01;
                }
            } else {
                pattern <<= scaled;
            }
        }
        return pattern;
    }

    /**
     * Sums the ALPHABET position of each character before checkPos, weighting them 1, 2 and so on
     * from right to left and wrapping back to 1 after weightMax, then compares ALPHABET[total %
     * 47] with the character at checkPos. For "AB" followed by a check character with weightMax
     * 20, B gives 11 × 1 and A gives 10 × 2, total 31, so the check character must be 'V'.
     */
    public static void verifyChecksum(CharSequence toCheck, int checkPos, int weightMax) throws ChecksumException {
        int total = 0;
        for (int i = checkPos - 1, weight = 1; i >= 0; i--) {
            total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(toCheck.charAt(i)) * weight;
            if (++weight > weightMax) {
                weight = 1;
            }
        }
        char expected = toCheck.charAt(checkPos);
        int checkIndex = total % 47;
        char check = ALPHABET[checkIndex];
        if (expected != check) {
            throw ChecksumException.getInstance();
        }
    }
    @Override
    public final TypedPayload decodeRow(int rowNumber, BitRow r, Map hints) throws SharedException, ChecksumException, FormatException {
        int rowSize = r.size;
        // Scanning starts at the first set bit, so counters[0] always measures a bar.
        int rowOffset = r.getNextSet(0);
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        int countersLen = counters.length;
        // whiteStart is true while the current run is white: a pixel whose color differs from the
        // flag extends the run, and a matching one ends it and moves to the next counter.
        boolean whiteStart = false;
        int patternStart = 0;
        for (int counterPos = rowOffset; counterPos < rowSize; counterPos++) {
            boolean black = r.get(counterPos);
            if (black != whiteStart) {
                counters[patternStart]++;
            } else {
                // Once all six runs are filled, the window either matches the start pattern or
                // slides forward by one bar and one space.
                if (patternStart == countersLen - 1) {
                    if (toPattern(counters) == ASTERISK_ENCODING) {
                        // Holds the first pixel of the start pattern and the pixel just past it,
                        // used later for the left result point.
                        int[] start = new int[]{rowOffset, counterPos};
                        // Skips the white gap so the first character is read from its leading bar.
                        rowOffset = r.getNextSet(start[1]);
                        Arrays.fill(counters, 0);
                        StringBuilder result = this.decodedContent;
                        result.setLength(0);
                        // Each pass reads one character: recordPattern is given rowOffset and the
                        // counters array, a width pattern that toPattern rejects or that is absent
                        // from the table aborts the row, and otherwise the character is appended
                        // and rowOffset moves past it.
                        while (true) {
                            OneDReader.recordPattern(rowOffset, r, counters);
                            int pattern = toPattern(counters);
                            if (pattern < 0) {
                                throw SharedException.getInstance();
                            }
                            int patternIndex = -1;
                            for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
                                if (CHARACTER_ENCODINGS[i] == pattern) {
                                    patternIndex = i;
                                    break;
                                }
                            }

                            if (patternIndex < 0) {
                                throw SharedException.getInstance();
                            }
                            char decodedChar = ALPHABET[patternIndex];
                            result.append(decodedChar);
                            // The character ends at rowOffset plus its six widths, and nextStart
                            // skips the white gap that follows.
                            int max = counters.length;
                            int lastStart = rowOffset;
                            for (int i = 0; i < max; i++) {
                                lastStart += counters[i];
                            }
                            int nextStart = r.getNextSet(lastStart);
                            // An asterisk is the stop pattern: it is removed from the text, and
                            // rowOffset is left at its start for the right result point.
                            if (decodedChar == '*') {
                                result.deleteCharAt(result.length() - 1);

                                int lastPatternSize = 0;
                                for (int counter : counters) {
                                    lastPatternSize += counter;
                                }
                                // A set bit must follow the stop pattern inside the row, and at
                                // least the two check characters must have been read, or the row
                                // yields nothing.
                                if (nextStart == rowSize || !r.get(nextStart)) {
                                    throw SharedException.getInstance();
                                }
                                if (result.length() < 2) {
                                    throw SharedException.getInstance();
                                }
                                int length = result.length();
                                // The first check character covers the data with weights up to 20
                                // and the second covers the data plus the first with weights up to
                                // 15, so both are verified before they are stripped.
                                verifyChecksum(result, length - 2, 20);
                                verifyChecksum(result, length - 1, 15);

                                result.setLength(result.length() - 2);
                                length = result.length();
                                StringBuilder resultString = new StringBuilder(length);

                                // Characters a to d are shift prefixes that combine with the next
                                // character into one output character, and a prefix in the last
                                // position has no partner and is a format error. For example d
                                // then A gives 65 + 32 = 'a', a then A gives character 1, b then A
                                // gives 65 - 38 = 27, and c then Z gives ':'.
                                for (int i = 0; i < length; i++) {
                                    char ch = result.charAt(i);
                                    char decoded;
                                    if (ch >= 'a' && ch <= 'd') {
                                        if (i >= length - 1) {
                                            throw FormatException.getInstance();
                                        } else {
                                            char next = result.charAt(++i);
                                            switch (ch) {
                                                case 'd':
                                                    if (next >= 'A' && next <= 'Z') {
                                                        decoded = (char) (next + 32);
                                                    } else {
                                                        throw FormatException.getInstance();
                                                    }
                                                    break;
                                                case 'a':
                                                    if (next >= 'A' && next <= 'Z') {
                                                        decoded = (char) (next - 64);
                                                    } else {
                                                        throw FormatException.getInstance();
                                                    }
                                                    break;
                                                case 'b':
                                                    if (next >= 'A' && next <= 'E') {
                                                        decoded = (char) (next - 38);
                                                    } else if (next >= 'F' && next <= 'J') {
                                                        decoded = (char) (next - 11);
                                                    } else if (next >= 'K' && next <= 'O') {
                                                        decoded = (char) (next + 16);
                                                    } else if (next >= 'P' && next <= 'T') {
                                                        decoded = (char) (next + 43);
                                                    } else if (next == 'U') {
                                                        decoded = 0;
                                                    } else if (next == 'V') {
                                                        decoded = '@';
                                                    } else if (next == 'W') {
                                                        decoded = '`';
                                                    } else if (next >= 'X' && next <= 'Z') {
                                                        decoded = 127;
                                                    } else {
                                                        throw FormatException.getInstance();
                                                    }
                                                    break;
                                                // Only c reaches this branch, since ch is already
                                                // known to lie between a and d.
                                                default:
                                                    if (next >= 'A' && next <= 'O') {
                                                        decoded = (char) (next - 32);
                                                    } else if (next == 'Z') {
                                                        decoded = ':';
                                                    } else {
                                                        throw FormatException.getInstance();
                                                    }
                                            }
                                            resultString.append(decoded);
                                        }
                                    } else {
                                        resultString.append(ch);
                                    }
                                }

                                String text = resultString.toString();

                                // The left point is the middle of the start pattern and the right
                                // point the middle of the stop pattern, both on this row.
                                float left = (float) (start[1] + start[0]) / 2.0f;
                                float y = (float) rowNumber;
                                float end = lastPatternSize / 2.0f + rowOffset;
                                TypedPayload payload = new TypedPayload(
                                        text,
                                        null,
                                        new ResultPoint[]{
                                                new ResultPoint(left, y),
                                                new ResultPoint(end, y)},
                                        BarcodeFormat.CODE_93);
                                payload.putExtra(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]G0");
                                return payload;
                            } else {
                                rowOffset = nextStart;
                            }
                        }
                    } else {
                        // No start pattern here: drop the first bar and space, advance rowOffset
                        // by their widths, and shift the other four runs down so the window begins
                        // at the next bar.
                        rowOffset += counters[0] + counters[1];
                        System.arraycopy(counters, 2, counters, 0, patternStart - 1);
                        counters[patternStart - 1] = 0;
                        counters[patternStart] = 0;
                        patternStart--;
                    }
                } else {
                    patternStart++;
                }

                // The pixel that ended the previous run is the first pixel of the new run.
                counters[patternStart] = 1;
                whiteStart = !whiteStart;
            }
        }
        // Reaching the end of the row without a start pattern means there is no barcode on this
        // row.
        throw SharedException.getInstance();
    }
}
