package unnamed;

import android.net.Uri;

import app.dalsatix.passstore.model.database.KeyDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Backs the vault up to a local file: "passstore.db" is checkpointed, so the file holds every
 * committed row, and copied byte for byte to the uri the user chose (a document named by
 * DatabaseManager.createBackupFileName). The copy is what LocalImportTask restores. Runs on an io
 * thread and returns the uri.
 */
public final class LocalExportTask implements Callable<Uri> {
    public final Uri uri;

    public LocalExportTask(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri call() throws Exception {
        // Flag 1: the live vault, checkpointed; the second handle is only for the checkpoint.
        KeyDatabase database = DatabaseManager.openDatabase(new DatabaseManager(), 1);
        database.close();
        File vault = AppContext.application.getDatabasePath(DatabaseProvider.DATABASE_NAME);
        try (InputStream in = new FileInputStream(vault);
             OutputStream out = AppContext.application.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
        return uri;
    }
}
