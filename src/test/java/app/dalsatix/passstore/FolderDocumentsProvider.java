/*
 * Maps document ids to files and back, and builds the cursors, bundles and descriptors that the
 * app's document requests get. install must run first: it fills the static directory that file, id
 * and addRow all resolve against, and registers the provider under its authority. query, call and
 * openFile each turn a URI into a document id and then a file through file, while id turns a file
 * back into the id placed in rows and returned URIs.
 */
package app.dalsatix.passstore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The system's storage as the folder picker offers it: a document provider over a directory,
 * speaking the documents protocol (queries of a document and of its children, create and delete
 * calls, opening files), whose document ids are paths under the directory ("root" is the directory
 * itself). Tests answer the picker with treeUri(). It is a plain ContentProvider because
 * Robolectric's resolver queries in the form DocumentsProvider refuses.
 */
public class FolderDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "test.documents";
    /**
     * Set by install and read by every mapping; a later install points all following requests at
     * its own directory.
     */
    public static File directory;

    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};

    /** Serves the directory until the test ends. */
    public static void install(File dir) {
        directory = dir;
        dir.mkdirs();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        // Registers this class under AUTHORITY so URIs with that authority resolve to it.
        Robolectric.buildContentProvider(FolderDocumentsProvider.class).create(info);
    }

    /** The tree the picker returns when the user picks the directory. */
    public static Uri treeUri() {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root");
    }

    private static File file(String documentId) throws FileNotFoundException {
        // Only "root" and ids under "root/" map to files; any other id is reported as a missing
        // document.
        if (!documentId.equals("root") && !documentId.startsWith("root/")) {
            throw new FileNotFoundException(documentId);
        }
        // Dropping the four letters of "root" leaves "" for the directory itself, and "/PassStore"
        // for "root/PassStore".
        return new File(directory, documentId.substring(4));
    }

    private static String id(File file) {
        // The inverse of file: with directory /tmp/d, /tmp/d/PassStore gives "root/PassStore" and
        // /tmp/d gives "root"; the file must lie under directory for the cut to line up.
        return "root" + file.getAbsolutePath().substring(directory.getAbsolutePath().length());
    }

    private static void addRow(MatrixCursor cursor, File file) {
        // The directory is shown as "Documents", the name the local folder summary displays;
        // directories only allow creating children, while files allow writing and deleting.
        cursor.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, id(file))
                .add(Document.COLUMN_DISPLAY_NAME, file.equals(directory) ? "Documents" : file.getName())
                .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                .add(Document.COLUMN_FLAGS, file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE
                        : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE)
                .add(Document.COLUMN_SIZE, file.length())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A document (…/document/ID) or its children (…/document/ID/children). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // MatrixCursor's row builder skips column names outside the projection, so addRow can add
        // every column whatever the caller asked for.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        try {
            File file = file(DocumentsContract.getDocumentId(uri));
            List<String> segments = uri.getPathSegments();
            // A trailing "children" segment lists the directory; a path that is not a directory
            // lists as null and gives no rows, as does a missing single document.
            if ("children".equals(segments.get(segments.size() - 1))) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        addRow(cursor, child);
                    }
                }
            } else if (file.exists()) {
                addRow(cursor, file);
            }
        } catch (FileNotFoundException e) {
            // no such document: no rows
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        try {
            // The target's URI comes in the extras: for a create it is the parent directory, for a
            // delete it is the document itself.
            Uri uri = extras.getParcelable("uri");
            File file = file(DocumentsContract.getDocumentId(uri));
            Bundle out = new Bundle();
            if ("android:createDocument".equals(method)) {
                File created = new File(file, extras.getString(Document.COLUMN_DISPLAY_NAME));
                // mkdir and createNewFile return false when the name already exists, so a
                // duplicate name fails instead of being renamed.
                boolean made = Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE))
                        ? created.mkdir() : created.createNewFile();
                if (!made) {
                    throw new IllegalStateException("exists: " + created);
                }
                out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, id(created)));
            } else if ("android:deleteDocument".equals(method)) {
                if (!file.delete()) {
                    throw new IllegalStateException("cannot delete " + file);
                }
            } else {
                throw new UnsupportedOperationException(method);
            }
            return out;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Mode strings such as "r" or "rw" are parsed into descriptor flags; ids outside root fail
        // with FileNotFoundException from file.
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
