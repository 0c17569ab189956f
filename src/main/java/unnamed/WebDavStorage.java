package unnamed;

import app.cloudsync.core.model.CloudSyncAccount;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A WebDAV account's storage: the files are kept in the folder appName under the account's url,
 * which is made (MKCOL) before the first upload if PROPFIND does not find it. Every request signs
 * in with the account's user name and password (Basic).
 */
public final class WebDavStorage extends CloudStorageProvider {
    public final OkHttpClient client;
    public final HttpUrl folder;
    public boolean folderChecked;

    /**
     * A url that is not an http or https address fails with IllegalArgumentException.
     */
    public WebDavStorage(CloudSyncAccount account) {
        String credential = Credentials.basic(account.username, account.password, StandardCharsets.UTF_8);
        this.client = HttpClientHolder.client.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", credential).build()))
                .build();
        HttpUrl base = HttpUrl.get(account.url.endsWith("/") ? account.url : account.url + "/");
        this.folder = base.resolve(appName + "/");
    }

    @Override
    public void uploadDatabase(File file) throws IOException {
        put(DATABASE_FILE, RequestBody.create(file, MediaType.get("application/zip")));
    }

    @Override
    public void uploadVersionInfo(byte[] versionInfo) throws IOException {
        put(VERSION_FILE, RequestBody.create(versionInfo, MediaType.get("text/plain")));
    }

    @Override
    public void deleteFile(String path) throws IOException {
        Request request = new Request.Builder().url(folder.resolve(path)).delete().build();
        try (Response response = client.newCall(request).execute()) {
            // A file that is already gone counts as deleted.
            if (!response.isSuccessful() && response.code() != 404) {
                throw new HttpStatusException(response.code(), response.message());
            }
        }
    }

    @Override
    public DownloadStream openFile(String path) throws IOException {
        Request request = new Request.Builder().url(folder.resolve(path)).get().build();
        Response response = client.newCall(request).execute();
        if (response.code() == 404) {
            response.close();
            throw new FileNotFoundException(path);
        }
        if (!response.isSuccessful()) {
            response.close();
            throw new HttpStatusException(response.code(), response.message());
        }
        ResponseBody body = response.body();
        return new DownloadStream(body.byteStream(), response);
    }

    public void put(String path, RequestBody body) throws IOException {
        ensureFolder();
        Request request = new Request.Builder().url(folder.resolve(path)).put(body).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpStatusException(response.code(), response.message());
            }
        }
    }

    /**
     * PROPFIND (Depth 0) asks whether the folder is there; a 404 makes it with MKCOL. A 405 from
     * MKCOL means it is there after all.
     */
    public void ensureFolder() throws IOException {
        if (folderChecked) {
            return;
        }
        Request find = new Request.Builder().url(folder)
                .method("PROPFIND", RequestBody.create("<?xml version=\"1.0\" encoding=\"utf-8\"?><propfind xmlns=\"DAV:\"><prop><resourcetype/></prop></propfind>",
                        MediaType.get("application/xml; charset=utf-8")))
                .header("Depth", "0")
                .build();
        int code;
        try (Response response = client.newCall(find).execute()) {
            code = response.code();
            if (code != 404 && !response.isSuccessful()) {
                throw new HttpStatusException(code, response.message());
            }
        }
        if (code == 404) {
            Request make = new Request.Builder().url(folder).method("MKCOL", null).build();
            try (Response response = client.newCall(make).execute()) {
                if (!response.isSuccessful() && response.code() != 405) {
                    throw new HttpStatusException(response.code(), response.message());
                }
            }
        }
        folderChecked = true;
    }
}
