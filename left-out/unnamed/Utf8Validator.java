/*
 * Checks bytes from index up to limit as UTF-8. It returns 0 when every sequence is complete and
 * well formed, -1 when one is malformed, and another state value when the input stops partway
 * through a multi-byte sequence. Leading ASCII bytes, which are non-negative as signed bytes, are
 * skipped first. Each lead byte then selects a two-, three- or four-byte check, and every
 * continuation byte must lie in 0x80..0xBF, which is at most -65 signed.
 */
package unnamed;

public final class Utf8Validator extends Utf8Processor {

    /**
     * Skips leading ASCII, then checks multi-byte sequences; returns -1 for malformed input.
     */
    @Override
    public final int partialValidate(final int index, final byte[] bytes, final int limit) {
        int start;
        for(start = index; start < limit && bytes[start] >= 0; ++start) {
        }

        // Input that is entirely ASCII is valid.
        if (start >= limit) {
            return 0;
        } else {
            for(int pos = start; pos < limit; ++pos) {
                byte first = bytes[pos];
                if (first < 0) {
                    if (first < -32) {
                        // A two-byte lead in the last position is incomplete, and the lead byte
                        // itself is returned as the state.
                        if (pos >= limit - 1) {
                            return first;
                        }

                        // Leads below 0xC2 (-62) would encode overlong forms and fall through to
                        // -1.
                        if (first >= -62) {
                            ++pos;
                            if (bytes[pos] <= -65) {
                                continue;
                            }
                        }
                    } else if (first < -16) {
                        if (pos >= limit - 2) {
                            // A three-byte lead with fewer than three bytes left is reported by
                            // Utf8Checks.incompleteStateFor.
                            return Utf8Checks.incompleteStateFor(pos + 1, bytes, limit);
                        }

                        ++pos;
                        byte second = bytes[pos];
                        // After 0xE0 (-32) the second byte must be at least 0xA0, which rules out
                        // overlong forms. After 0xED (-19) it must be below 0xA0, which excludes
                        // surrogates.
                        if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                            ++pos;
                            if (bytes[pos] <= -65) {
                                continue;
                            }
                        }
                    } else {
                        if (pos >= limit - 3) {
                            return Utf8Checks.incompleteStateFor(pos + 1, bytes, limit);
                        }

                        ++pos;
                        byte second = bytes[pos];
                        // This packs the range check for lead and second byte together. F0 8F
                        // gives -113+112 = -1, which shifts to nonzero and is rejected, while F0
                        // 90 passes. For F4 the second byte must stay at or below 0x8F, and leads
                        // above F4 always fail.
                        if (second <= -65 && (first << 28) + (second + 112) >> 30 == 0) {
                            ++pos;
                            if (bytes[pos] <= -65) {
                                ++pos;
                                if (bytes[pos] <= -65) {
                                    continue;
                                }
                            }
                        }
                    }

                    // Every failed check in the branches above ends here.
                    return -1;
                }
            }

            return 0;
        }
    }
}
