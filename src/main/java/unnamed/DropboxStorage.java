package unnamed;

import app.cloudsync.core.model.CloudSyncAccount;
import app.cloudsync.core.platform.dropbox.model.DropboxOAuthResponse;
import app.cloudsync.core.platform.dropbox.model.DropboxTokenResponse;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Dropbox account's storage: the files are kept in the app's folder, as "/PassStore/name",
 * through the Dropbox API with the account's token (kept as JSON in tokenJson). A token that has
 * expired, or is about to, is refreshed first and the account saved with the new one.
 */
public final class DropboxStorage extends CloudStorageProvider {
    public static final String USER_AGENT = "PassStore OfficialDropboxJavaSDKv2/5.0.0";
    public final CloudSyncAccount account;
    public final DropboxApi api;
    public DropboxTokenResponse token;

    public DropboxStorage(CloudSyncAccount account) {
        this.account = account;
        this.api = createApi();
        this.token = NetDiskServices.gson.fromJson(account.tokenJson, DropboxTokenResponse.class);
        if (token == null || token.accessToken == null) {
            throw new IllegalStateException("The Dropbox account has no token");
        }
    }

    public static DropboxApi createApi() {
        OkHttpClient client = HttpClientHolder.client.newBuilder().addInterceptor(new RequestInterceptor(1, USER_AGENT)).build();
        return new Retrofit.Builder()
                .baseUrl(DropboxApi.appInfo.apiUrl)
                .addConverterFactory(GsonConverterFactory.create(NetDiskServices.gson))
                .addCallAdapterFactory(new CallAdapterFactory())
                .client(client)
                .build()
                .create(DropboxApi.class);
    }

    /** The account a sign-in's answer belongs to, read from Dropbox, with the answer's token. */
    public static CloudSyncAccount readAccount(DropboxOAuthResponse response) throws IOException {
        DropboxTokenResponse token = response.token;
        AccountInfo user = createApi().currentAccount("Bearer " + token.accessToken).execute();
        CloudSyncAccount account = new CloudSyncAccount();
        account.type = ProviderType.DROPBOX.type;
        account.username = user.accountId;
        account.name = user.name == null ? null : user.name.displayName;
        account.email = user.email;
        account.avatarUrl = user.profilePhotoUrl;
        account.label = "PassStore";
        account.tokenJson = NetDiskServices.gson.toJson(token);
        account.updateTime = System.currentTimeMillis();
        return account;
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
        JsonObject arg = new JsonObject();
        arg.addProperty("path", remotePath(path));
        try {
            api.delete(authorization(), arg).execute();
        } catch (HttpStatusException e) {
            // 409 is Dropbox's "path not found" among others: a file that is gone counts as deleted.
            if (e.code != 409) {
                throw e;
            }
        }
    }

    @Override
    public DownloadStream openFile(String path) throws IOException {
        ResponseBody body;
        try {
            body = api.download(DropboxApi.appInfo.contentUrl + "2/files/download", authorization(), pathArg(path)).execute();
        } catch (HttpStatusException e) {
            if (e.code == 409) {
                throw new FileNotFoundException(path);
            }
            throw e;
        }
        return new DownloadStream(body.byteStream(), body);
    }

    public void upload(String name, RequestBody body) throws IOException {
        JsonObject arg = new JsonObject();
        arg.addProperty("path", remotePath(name));
        arg.addProperty("mode", "overwrite");
        arg.addProperty("mute", true);
        api.upload(DropboxApi.appInfo.contentUrl + "2/files/upload", authorization(), arg.toString(), body).execute();
    }

    public String remotePath(String name) {
        return "/" + appName + "/" + name;
    }

    public String pathArg(String name) {
        JsonObject arg = new JsonObject();
        arg.addProperty("path", remotePath(name));
        return arg.toString();
    }

    /** The header for the account's token, refreshed when it has less than a minute left. */
    public String authorization() throws IOException {
        if (token.expiresIn > 0 && token.refreshToken != null
                && System.currentTimeMillis() > token.systemTime + token.expiresIn * 1000L - 60_000L) {
            DropboxTokenResponse fresh = api.refreshToken(token.refreshToken, "refresh_token", DropboxApi.appInfo.key).execute();
            fresh.systemTime = System.currentTimeMillis();
            // A refresh answers with the access token only; the rest stays the signed-in one's.
            fresh.refreshToken = token.refreshToken;
            fresh.accountId = token.accountId;
            fresh.uid = token.uid;
            token = fresh;
            account.tokenJson = NetDiskServices.gson.toJson(fresh);
            CloudSyncStore.setSyncAccount(account);
        }
        return "Bearer " + token.accessToken;
    }
}
