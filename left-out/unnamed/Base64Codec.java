/*
 * Turns a string into encoded bytes by running its UTF-8 bytes through a no-wrap Base64Encoder
 * twice, once with the data and once to flush, with an EncoderState carrying progress between the
 * calls and collecting the output.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class Base64Codec {
    public final Base64Encoder encoderNoWrap = new Base64Encoder(-1, true, null);

    public static byte[] encode(String str) {
        Base64Encoder base64Encoder = new Base64Codec().encoderNoWrap;
        base64Encoder.getClass();
        byte[] bytes = null;
        if (str != null) {
            try {
                bytes = str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                ErrorLogger.error("Unknown or unsupported character set name: UTF-8");
                return null;
            }
        }
        // A null string returns null and an empty string returns an empty array, before any
        // encoder state is made.
        if (bytes == null || bytes.length == 0) {
            return bytes;
        }
        EncoderState encoderState = new EncoderState();
        base64Encoder.process(bytes, bytes.length, encoderState);
        // A negative length flushes the remaining input.
        base64Encoder.process(bytes, -1, encoderState);
        // The result array is sized from outputLength after the flush, so it holds exactly the
        // bytes the encoder produced.
        byte[] encoded = new byte[encoderState.outputLength];
        Base64Encoder.copyOut(encoded, encoded.length, encoderState);
        return encoded;
    }
}
