package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import app.cloudsync.core.model.CloudSyncAccount;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A local folder's storage: the files are kept in the folder appName inside the folder the user
 * picked. That is a document tree (content:) from the system's folder picker, or a plain directory
 * (file:) where there is no picker.
 */
public final class LocalFolderStorage extends CloudStorageProvider {
    public final ContentResolver resolver;
    /** The picked folder as a document tree; null for a plain directory. */
    public final DocumentFile tree;
    /** The app's folder in a plain directory; null for a document tree. */
    public final File directory;

    public LocalFolderStorage(CloudSyncAccount account) {
        this.resolver = AppContext.application.getContentResolver();
        Uri uri = Uri.parse(account.url);
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            this.tree = null;
            this.directory = new File(uri.getPath(), appName);
        } else {
            this.tree = DocumentFile.fromTreeUri(AppContext.application, uri);
            this.directory = null;
        }
    }

    @Override
    public void uploadDatabase(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            write(DATABASE_FILE, "application/zip", in);
        }
    }

    @Override
    public void uploadVersionInfo(byte[] versionInfo) throws IOException {
        // Any other type would let the document provider add an extension to the name.
        write(VERSION_FILE, "application/octet-stream", new ByteArrayInputStream(versionInfo));
    }

    @Override
    public void deleteFile(String path) throws IOException {
        boolean deleted;
        if (directory != null) {
            File file = new File(directory, path);
            deleted = !file.exists() || file.delete();
        } else {
            DocumentFile file = find(path);
            deleted = file == null || file.delete();
        }
        if (!deleted) {
            throw new IOException("Cannot delete " + path);
        }
    }

    @Override
    public DownloadStream openFile(String path) throws IOException {
        if (directory != null) {
            return new DownloadStream(new FileInputStream(new File(directory, path)), null);
        }
        DocumentFile file = find(path);
        InputStream in = file == null ? null : resolver.openInputStream(file.getUri());
        if (in == null) {
            throw new FileNotFoundException(path);
        }
        return new DownloadStream(in, null);
    }

    /** The file in the app's folder of the tree, or null when it or the folder is not there. */
    public DocumentFile find(String path) {
        DocumentFile folder = tree.findFile(appName);
        return folder == null ? null : folder.findFile(path);
    }

    /**
     * Writes the file over any earlier one, making the app's folder first if it is not there. A
     * picked folder that is gone fails with FileNotFoundException.
     */
    public void write(String path, String mimeType, InputStream in) throws IOException {
        OutputStream out;
        if (directory != null) {
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new FileNotFoundException(directory.getPath());
            }
            out = new FileOutputStream(new File(directory, path));
        } else {
            if (!tree.exists()) {
                throw new FileNotFoundException(tree.getUri().toString());
            }
            DocumentFile folder = tree.findFile(appName);
            if (folder == null) {
                folder = tree.createDirectory(appName);
            }
            DocumentFile file = folder == null ? null : folder.findFile(path);
            if (file == null && folder != null) {
                file = folder.createFile(mimeType, path);
            }
            // "wt" truncates what an earlier sync wrote.
            out = file == null ? null : resolver.openOutputStream(file.getUri(), "wt");
            if (out == null) {
                throw new IOException("Cannot write " + path + " in " + tree.getUri());
            }
        }
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            out.close();
        }
    }
}
