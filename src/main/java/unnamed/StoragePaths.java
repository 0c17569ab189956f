package unnamed;

import java.io.File;

/**
 * Folders the app keeps its working files in.
 */
public final class StoragePaths {
    /** Where a file is cut into slices for an upload (see BaiduNetDiskStorage); the slices go when it ends. */
    public static final String SPLIT_DIR = new File(AppContext.application.getCacheDir(), "split").getPath();

    private StoragePaths() {
    }
}
