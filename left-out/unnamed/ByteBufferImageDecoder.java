/*
 * Decodes image data held in a ByteBuffer: matches accepts every source, and getMatch wraps the
 * buffer in an ImageDecoder source and passes it, with the requested size and options, to the
 * shared BitmapSourceDecoder.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements ObjectMatcher {

    public final BitmapSourceDecoder decoder = new BitmapSourceDecoder();

    @Override
    public final boolean matches(Object source, DecodeOptions options) {
        ByteBuffer byteBuffer = (ByteBuffer) source;
        return true;
    }

    @Override
    public final DecodedResource getMatch(Object source, int width, int height, DecodeOptions options) throws IOException {
        return decoder.decodeSource(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
    }
}
