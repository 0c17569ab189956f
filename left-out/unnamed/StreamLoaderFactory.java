/*
 * Builds a StreamLoader from the registry's stream source to InputStream pipeline, passing it 1.
 */
package unnamed;

import java.io.InputStream;

public class StreamLoaderFactory implements Factory {
    @Override
    public final Loader create(Registry registry) {
        return new StreamLoader(registry.build(StreamSource.class, InputStream.class), 1);
    }
}
