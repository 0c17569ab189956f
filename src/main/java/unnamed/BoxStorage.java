package unnamed;

import app.cloudsync.core.model.CloudSyncAccount;
import app.cloudsync.core.platform.box.model.BoxAccountResponse;
import app.cloudsync.core.platform.box.model.BoxOAuthResponse;
import app.cloudsync.core.platform.box.model.BoxTokenResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Box account's storage: the files are kept in the folder appName at the top of the account,
 * made on the first upload; Box names files by id, so each is looked up by name in that folder.
 * The account's token (JSON in tokenJson) is refreshed when it has less than a minute left, and
 * the account saved with the new one (Box gives a new refresh token each time).
 */
public final class BoxStorage extends CloudStorageProvider {
    public static final String ROOT_FOLDER = "0";
    public final CloudSyncAccount account;
    public final BoxApi api;
    public BoxTokenResponse token;
    public String folderId;

    public BoxStorage(CloudSyncAccount account) {
        this.account = account;
        this.api = createApi();
        this.token = NetDiskServices.gson.fromJson(account.tokenJson, BoxTokenResponse.class);
        if (token == null || token.accessToken == null) {
            throw new IllegalStateException("The Box account has no token");
        }
    }

    public static BoxApi createApi() {
        OkHttpClient client = HttpClientHolder.client.newBuilder().addInterceptor(new RequestInterceptor(1, "PassStore")).build();
        return new Retrofit.Builder()
                .baseUrl(BoxApi.appInfo.apiUrl)
                .addConverterFactory(GsonConverterFactory.create(NetDiskServices.gson))
                .addCallAdapterFactory(new CallAdapterFactory())
                .client(client)
                .build()
                .create(BoxApi.class);
    }

    /** The account of a Box sign-in's answer, with its token. */
    public static CloudSyncAccount readAccount(BoxOAuthResponse response) {
        BoxAccountResponse user = response.account;
        CloudSyncAccount account = new CloudSyncAccount();
        account.type = ProviderType.BOX.type;
        account.username = user.id;
        account.name = user.name;
        account.email = user.login;
        account.avatarUrl = user.avatarUrl;
        account.label = "PassStore";
        account.tokenJson = NetDiskServices.gson.toJson(response.token);
        account.updateTime = System.currentTimeMillis();
        return account;
    }

    @Override
    public void uploadDatabase(File file) throws IOException {
        upload(DATABASE_FILE, RequestBody.create(file, MediaType.get("application/zip")));
    }

    @Override
    public void uploadVersionInfo(byte[] versionInfo) throws IOException {
        upload(VERSION_FILE, RequestBody.create(versionInfo, MediaType.get("text/plain")));
    }

    @Override
    public void deleteFile(String path) throws IOException {
        String id = findItem(path, "file");
        // A file that is not there counts as deleted.
        if (id != null) {
            api.delete(authorization(), id).execute();
        }
    }

    @Override
    public DownloadStream openFile(String path) throws IOException {
        String id = findItem(path, "file");
        if (id == null) {
            throw new FileNotFoundException(path);
        }
        ResponseBody body = api.download(authorization(), id).execute();
        return new DownloadStream(body.byteStream(), body);
    }

    public void upload(String name, RequestBody content) throws IOException {
        String id = findItem(name, "file");
        JsonObject attributes = new JsonObject();
        attributes.addProperty("name", name);
        String url;
        if (id == null) {
            JsonObject parent = new JsonObject();
            parent.addProperty("id", folder(true));
            attributes.add("parent", parent);
            url = BoxApi.appInfo.contentUrl + "2.0/files/content";
        } else {
            url = BoxApi.appInfo.contentUrl + "2.0/files/" + id + "/content";
        }
        api.upload(url, authorization(), RequestBody.create(attributes.toString(), MediaType.get("application/json")),
                MultipartBody.Part.createFormData("file", name, content)).execute();
    }

    /** The id of the app's folder; null when there is none and create is false. */
    public String folder(boolean create) throws IOException {
        if (folderId == null) {
            folderId = findIn(ROOT_FOLDER, appName, "folder");
        }
        if (folderId == null && create) {
            JsonObject folder = new JsonObject();
            folder.addProperty("name", appName);
            JsonObject parent = new JsonObject();
            parent.addProperty("id", ROOT_FOLDER);
            folder.add("parent", parent);
            folderId = api.createFolder(authorization(), folder).execute().get("id").getAsString();
        }
        return folderId;
    }

    /** The id of the file or folder of that name in the app's folder, or null. */
    public String findItem(String name, String type) throws IOException {
        String folder = folder(false);
        return folder == null ? null : findIn(folder, name, type);
    }

    public String findIn(String folder, String name, String type) throws IOException {
        JsonArray entries = api.folderItems(authorization(), folder, "type,id,name").execute().getAsJsonArray("entries");
        for (JsonElement element : entries) {
            JsonObject item = element.getAsJsonObject();
            if (type.equals(item.get("type").getAsString()) && name.equals(item.get("name").getAsString())) {
                return item.get("id").getAsString();
            }
        }
        return null;
    }

    /** The header for the account's token, refreshed when it has less than a minute left. */
    public String authorization() throws IOException {
        if (token.expiresIn > 0 && token.refreshToken != null
                && System.currentTimeMillis() > token.systemTime + token.expiresIn * 1000L - 60_000L) {
            BoxTokenResponse fresh = api.token("refresh_token", null, token.refreshToken, BoxApi.appInfo.key, BoxApi.appInfo.secret).execute();
            fresh.systemTime = System.currentTimeMillis();
            token = fresh;
            account.tokenJson = NetDiskServices.gson.toJson(fresh);
            CloudSyncStore.setSyncAccount(account);
        }
        return "Bearer " + token.accessToken;
    }
}
