package unnamed;

import app.cloudsync.core.model.CloudSyncAccount;

import com.google.gson.JsonObject;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.dalsatix.passstore.R;

/**
 * A OneDrive account's storage: the files are kept in the app's own folder (approot) through
 * Microsoft Graph, with a token the Microsoft sign-in gives for the signed-in account. A file is
 * uploaded in one piece through an upload session, whose url takes the bytes without the token.
 */
public final class OneDriveStorage extends CloudStorageProvider {
    /** Microsoft Graph (apiUrl) and the sign-in's authority (authUrl); they point at this machine (127.0.0.1). */
    public static final PlatformConfig appInfo = new PlatformConfig(5, "passstorelocal", null,
            "msauth://app.dalsatix.passstore/local", "Files.ReadWrite.AppFolder User.Read", PlatformConfigProvider.LOCAL_URL);
    public static final String[] SCOPES = {"Files.ReadWrite.AppFolder", "User.Read"};
    public final OneDriveAppFolderApi api;
    public ISingleAccountPublicClientApplication signIn;
    public String accessToken;

    public OneDriveStorage(CloudSyncAccount account) {
        OkHttpClient client = HttpClientHolder.client.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            if (request.body() != null && "PUT".equals(request.method())) {
                // Only an upload session's url is put to: it takes the whole file as its one
                // range, and no token.
                long length = request.body().contentLength();
                builder.header("Content-Range", "bytes 0-" + (length - 1) + "/" + length);
            } else {
                builder.header("Authorization", "Bearer " + token());
            }
            return chain.proceed(builder.build());
        }).build();
        this.api = new Retrofit.Builder()
                .baseUrl(appInfo.apiUrl)
                .addConverterFactory(GsonConverterFactory.create(NetDiskServices.gson))
                .addCallAdapterFactory(new CallAdapterFactory())
                .client(client)
                .build()
                .create(OneDriveAppFolderApi.class);
    }

    /** The signed-in account's token, from the sign-in's cache or renewed by it. */
    public synchronized String token() throws IOException {
        if (accessToken == null) {
            try {
                if (signIn == null) {
                    signIn = PublicClientApplication.createSingleAccountPublicClientApplication(AppContext.application, R.raw.msal_config);
                }
                accessToken = signIn.acquireTokenSilent(SCOPES, appInfo.authUrl).getAccessToken();
            } catch (Exception e) {
                throw new IOException(e.getMessage(), e);
            }
        }
        return accessToken;
    }

    @Override
    public void uploadDatabase(File file) throws IOException {
        upload(DATABASE_FILE, RequestBody.create(file, MediaType.get("application/octet-stream")));
    }

    @Override
    public void uploadVersionInfo(byte[] versionInfo) throws IOException {
        upload(VERSION_FILE, RequestBody.create(versionInfo, MediaType.get("application/octet-stream")));
    }

    @Override
    public void deleteFile(String path) throws IOException {
        try {
            api.deleteItem(path).execute();
        } catch (HttpStatusException e) {
            // A file that is not there counts as deleted.
            if (e.code != 404) {
                throw e;
            }
        }
    }

    @Override
    public DownloadStream openFile(String path) throws IOException {
        ResponseBody body;
        try {
            body = api.getItemContent(path).execute();
        } catch (HttpStatusException e) {
            if (e.code == 404) {
                throw new FileNotFoundException(path);
            }
            throw e;
        }
        return new DownloadStream(body.byteStream(), body);
    }

    public void upload(String name, RequestBody content) throws IOException {
        JsonObject item = new JsonObject();
        item.addProperty("@microsoft.graph.conflictBehavior", "replace");
        JsonObject request = new JsonObject();
        request.add("item", item);
        UploadSession session = api.createUploadSession(name, RequestBody.create(request.toString(), MediaType.get("application/json"))).execute();
        api.putItemContent(session.getUploadUrl(), content).execute();
    }
}
