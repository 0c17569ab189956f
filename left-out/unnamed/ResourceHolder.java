/*
 * Bundles an image key, a decoder and a list of alternate keys. The constructor null-checks each
 * one and always sets alternateKeys to the immutable empty list, so that field is never null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ResourceHolder {
    public final ImageKey key;
    public final List alternateKeys;
    public final ResourceDecoder decoder;

    public ResourceHolder(ImageKey key, ResourceDecoder resourceDecoder) {
        List emptyList = Collections.emptyList();
        Preconditions.checkNotNull(key, "Argument must not be null");
        this.key = key;
        Preconditions.checkNotNull(emptyList, "Argument must not be null");
        this.alternateKeys = emptyList;
        Preconditions.checkNotNull(resourceDecoder, "Argument must not be null");
        this.decoder = resourceDecoder;
    }
}
