/*
 * Wrapper that keeps one ClipData in a final field set at construction.
 */
package unnamed;

import android.content.ClipData;

public final class ClipDataHolder {
    public final ClipData clipData;
    public ClipDataHolder(ClipData clipData) {
        this.clipData = clipData;
    }
}
