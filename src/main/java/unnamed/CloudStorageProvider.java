package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Where cloud sync keeps the vault: the zipped database as "data_db.zip" (application/zip) and its
 * version as "version.properties" (text/plain), both in the app's folder appName on the storage.
 * A file that is not there fails with FileNotFoundException.
 */
public abstract class CloudStorageProvider {
    public static final String DATABASE_FILE = "data_db.zip";
    public static final String VERSION_FILE = "version.properties";

    /** The folder the app's files are kept in. */
    public final String appName = "PassStore";

    public abstract void uploadDatabase(File file) throws IOException;

    public abstract void uploadVersionInfo(byte[] versionInfo) throws IOException;

    public abstract void deleteFile(String path) throws IOException;

    public abstract DownloadStream openFile(String path) throws IOException;
}
