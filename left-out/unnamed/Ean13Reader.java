/*
 * Decodes the twelve data digits of an EAN-13 row that follow the start guard. It reads six left
 * digits, whose parity pattern picks the leading digit, then finds the middle guard and reads six
 * right digits. decodeRow appends the digits to the caller's StringBuilder and returns the bit
 * offset after the last right digit.
 */
package unnamed;

public final class Ean13Reader
    extends CodeReader {
  // parity pattern of the six left digits for each possible first digit
  public static final int[] firstDigitParities = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
  /**
   * Scratch run widths, reset and reused by each decodeRow call, so concurrent calls on one
   * instance would overwrite each other's widths.
   */
  public final int[] counters = new int[4];

  @Override
  public final int decodeRow(BitRow bitArray, int[] startRange, StringBuilder decodedText)
      throws SharedException {
    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = bitArray.size;
    int leftStart = startRange[1];
    int parityBits = 0;

    for (int digit = 0; digit < 6 && leftStart < end; digit++) {
      int code = CodeReader.decodeDigit(bitArray, counters, leftStart, CodeReader.L_PATTERNS);
      // code % 10 folds both left pattern sets onto one digit, e.g. code 13 appends '3'.
      decodedText.append((char) (code % 10 + 48));
      for (int count : counters) {
        leftStart += count;
      }
      // The digit's bit goes at 5 - digit, so digit 0 is the high bit: alternate parity on digits
      // 2, 4 and 5 gives 8+2+1 = 11, which matches index 1, so '1' is prepended.
      if (code >= 10) {
        parityBits |= 1 << (5 - digit);
      }
    }

    for (int i = 0; i < 10; i++) {
      if (parityBits == firstDigitParities[i]) {
        decodedText.insert(0, (char) (48 + i));
        int rightStart;
        int[] middleRange = CodeReader.findGuardPattern(bitArray, leftStart, true, CodeReader.GUARD_PATTERN, new int[5]);
        rightStart = middleRange[1];

        for (int digit = 0; digit < 6 && rightStart < end; digit++) {
          int code = CodeReader.decodeDigit(bitArray, counters, rightStart, CodeReader.R_PATTERNS);
          decodedText.append((char) (code + 48));
          for (int count : counters) {
            rightStart += count;
          }
        }

        return rightStart;
      }
    }
    throw SharedException.getInstance();
  }

  @Override
  public final BarcodeType getBarcodeFormat() {
    return BarcodeType.EAN_13;
  }
}
