/*
 * Stores sync data, a zipped database and a version properties text, on a cloud disk through a
 * Retrofit API and reads it back. The constructor parses the saved OAuth token from the account,
 * builds the HTTP client and API, and refreshes the token when it is outside its valid window,
 * writing the new token back to the account store. Uploads pass through uploadFile in three
 * requests: precreate, then slice upload to a located host, then create. deleteFile posts a
 * form-encoded filemanager request, and openFile searches by name, reads metadata and opens the
 * download link. Remote paths sit under "/apps/" plus appName, and each request carries the
 * token's access token.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import app.cloudsync.core.model.CloudSyncAccount;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskErrorResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskFileInfoResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskFileListResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskFilePreCreateResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskFileSplitResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskTokenResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskUploadHostResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BaiduNetDiskStorage extends CloudStorageProvider {

    /**
     * Parsed from the account's token JSON; refresh updates its fields in place, and every request
     * method reads its access token from here.
     */
    public final BaiduNetDiskTokenResponse token;
    public final NetDiskApi api;

    public BaiduNetDiskStorage(CloudSyncAccount account) {
        try {
            // Any failure in this constructor, including JSON parsing or refresh errors, leaves
            // through the catch below and is rethrown unchanged by sneakyThrow.
            this.token = NetDiskServices.gson.fromJson(account.tokenJson, BaiduNetDiskTokenResponse.class);
            // Interceptors are added to a builder derived from the shared client, so the shared
            // client keeps its own interceptor list.
            OkHttpClient.Builder builder = HttpClientHolder.client.newBuilder();
            builder.interceptors().add(new MaxContentLengthInterceptor(0));
            builder.interceptors().add(new RequestInterceptor(1, AppInfo.USER_AGENT));
            OkHttpClient client = builder.build();
            Retrofit.Builder apiBuilder = new Retrofit.Builder();
            apiBuilder.baseUrl(NetDiskApi.appInfo.apiUrl);
            apiBuilder.addConverterFactory(GsonConverterFactory.create(NetDiskServices.gson));
            apiBuilder.addCallAdapterFactory(new CallAdapterFactory());
            apiBuilder.client(client);
            this.api = apiBuilder.build().create(NetDiskApi.class);

            // Keep the token unless it expires within the next five minutes
            long deadline = SystemClock.elapsedRealtime() + 300000L;
            long systemTime = this.token.systemTime;
            // The token is kept only when the deadline lies in [systemTime, systemTime +
            // expiresIn*1000). For example, with systemTime 1,000,000 and expiresIn 3600 s the
            // window ends at 4,600,000; at 4,400,000 the deadline is 4,700,000, so a refresh runs.
            // elapsedRealtime restarts at boot, so a stored systemTime from before a reboot can be
            // larger than the deadline, and that also forces a refresh.
            if (deadline >= systemTime && deadline < this.token.expiresIn * 1000L + systemTime) {
                return;
            }

            PlatformConfig clientInfo = PrefsHolder.configProvider.getConfig(3);
            BaiduNetDiskTokenResponse response;
            try {
                // The refresh request goes to the configured auth URL instead of the API base URL
                // and carries the stored refresh token with the client key and secret.
                response = api.refreshToken(clientInfo.authUrl + "oauth/2.0/token", "refresh_token", this.token.refreshToken, clientInfo.key, clientInfo.secret).execute();
            } catch (HttpStatusException e) {
                // An HTTP 400 from the token endpoint is treated as an authorization failure. Any
                // other status becomes a ResponseException that carries the status code.
                if (e.code == 400) {
                    throw new AuthException(e.message);
                } else {
                    throw new ResponseException(e.message, e.code);
                }
            }
            // A body can report failure even on HTTP success: a non-empty error number that parses
            // to non-zero is an auth failure, while an empty value or "0" passes.
            if (!TextUtils.isEmpty(response.errorNumber) && ParseUtils.toInt(response.errorNumber) != 0) {
                throw new AuthException(response.errorMessage);
            }
            this.token.accessToken = response.accessToken;
            this.token.refreshToken = response.refreshToken;
            this.token.expiresIn = response.expiresIn;
            // systemTime restarts at the refresh moment, so the next validity check measures
            // expiresIn from now.
            this.token.systemTime = SystemClock.elapsedRealtime();
            // The refreshed token is serialized back into the account and saved, so a later
            // instance starts from it.
            account.tokenJson = NetDiskServices.gson.toJson(this.token);
            CloudSyncStore.setSyncAccount(account);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void uploadDatabase(File file) {
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get("application/zip");
        } catch (IllegalArgumentException e) {
            // the content type stays unset
        }
        long length = file.length();
        // Only the file is given, with its current size as length, so uploadFile takes the file
        // branch.
        FileUploadInfo uploadInfo = new FileUploadInfo("data_db.zip", mediaType, file, null, length);
        uploadFile(uploadInfo);
    }

    @Override
    public final void uploadVersionInfo(byte[] versionInfo) {
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get("text/plain");
        } catch (IllegalArgumentException e) {
            // the content type stays unset
        }
        long length = versionInfo.length;
        // Only the bytes are given, with their length, so uploadFile sends them as one in-memory
        // part.
        FileUploadInfo uploadInfo = new FileUploadInfo("version.properties", mediaType, null, versionInfo, length);
        uploadFile(uploadInfo);
    }

    /**
     * Start precreate stage
     * Upload each slice
     * Create done
     */
    public final void uploadFile(FileUploadInfo fileUploadInfo) {
        try {
            MediaType mediaType = fileUploadInfo.mediaType;
            byte[] byteArray = fileUploadInfo.byteArray;
            long length = fileUploadInfo.length;
            String path = fileUploadInfo.path;
            NetDiskApi api = this.api;
            BaiduNetDiskTokenResponse token = this.token;
            // Stays null for in-memory data, and that later picks the single-part upload.
            // Otherwise it holds the local paths to upload, in order.
            List<String> paths = null;
            // Slice files written for this upload, removed when it ends
            ArrayList<String> splitPaths = null;

            try {
                // The same remote path is used for precreate, host lookup, each slice and create.
                String remotePath = "/apps/" + appName + "/" + path;

                UrlBuilder precreateUrlBuilder = new UrlBuilder();
                precreateUrlBuilder.putOrEmpty("path", remotePath);
                precreateUrlBuilder.putOrEmpty("size", String.valueOf(length));
                precreateUrlBuilder.putInt(0, "isdir");
                precreateUrlBuilder.putInt(1, "autoinit");
                precreateUrlBuilder.putInt(3, "rtype");

                File file = fileUploadInfo.file;
                // For in-memory data the block list is a single MD5 of the whole array. BigInteger
                // drops leading zeros, so a digest whose first byte is 0x0a yields 31 hex digits,
                // and the loop prepends one "0" to reach 32.
                if (file == null) {
                    String md5 = null;
                    try {
                        MessageDigest digest = MessageDigest.getInstance("MD5");
                        digest.update(byteArray);
                        md5 = new BigInteger(1, digest.digest()).toString(16);
                        while (md5.length() < 32) {
                            md5 = "0".concat(md5);
                        }
                    } catch (Throwable e) {
                        // the checksum stays null
                    }
                    precreateUrlBuilder.putParam("block_list", NetDiskServices.gson.toJson(Collections.singleton(md5)));
                } else {
                    // Files under 4194304 bytes (4 MiB) are uploaded as one block taken straight
                    // from the file. Larger files are cut into slice files by FileUtils.splitFile,
                    // which sets the number of slices.
                    if (file.length() < 4194304) {
                        paths = Collections.singletonList(file.getAbsolutePath());
                    } else {
                        String tempFilePath = file.getAbsolutePath();

                        File splitDir = new File(StoragePaths.SPLIT_DIR);
                        if (!splitDir.exists()) {
                            // The split directory gets an empty .nomedia marker right after it is
                            // created, so Android media scanning skips the slice files.
                            splitDir.mkdirs();
                            try {
                                new File(splitDir, ".nomedia").createNewFile();
                            } catch (IOException e) {
                                // ignored
                            }
                        }

                        // Kept apart from paths so that the finally block deletes only slices made
                        // here and never the caller's own file.
                        splitPaths = FileUtils.splitFile(splitDir, tempFilePath);
                        paths = splitPaths;
                    }
                    // The slice and content checksums cover the whole file. block_list holds one
                    // MD5 per upload path in upload order, so a small file gets one entry.
                    precreateUrlBuilder.putParam("slice-md5", FileUtils.computeMd5Mapped(file));
                    precreateUrlBuilder.putParam("content-md5", FileUtils.computeMd5(file));
                    List<String> md5ValueList = new ArrayList<>();
                    for (String item : paths) {
                        md5ValueList.add(FileUtils.computeMd5(new File(item)));
                    }
                    precreateUrlBuilder.putParam("block_list", NetDiskServices.gson.toJson(md5ValueList));
                }
                // Each response goes through CHECKER.check before its fields are used. The
                // precreate reply supplies the uploadId and the block list used for part numbers
                // below.
                BaiduNetDiskFilePreCreateResponse precreateResponse = api.precreate("precreate", token.accessToken, precreateUrlBuilder.params).execute();
                NetDiskApi.CHECKER.check(precreateResponse);

                BaiduNetDiskUploadHostResponse locateUploadResponse = this.api.locateUpload(NetDiskApi.appInfo.contentUrl + "rest/2.0/pcs/file", "locateupload", "250528", token.accessToken, remotePath, precreateResponse.uploadId, "2.0").execute();
                NetDiskApi.CHECKER.check(locateUploadResponse);

                List<BaiduNetDiskUploadHostResponse.Server> serverList = locateUploadResponse.getServers();
                BaiduNetDiskUploadHostResponse.Server firstServer;
                String urlPrefix;
                // Only the first server returned is used. If the list is missing or empty, or its
                // first entry has no server string, a fixed upload host is used instead.
                if (serverList == null || (firstServer = CollectionsKt.getOrNull(serverList, 0)) == null || (urlPrefix = firstServer.getServer()) == null) {
                    urlPrefix = "https://d.pcs.baidu.com";
                }
                String uploadUrl = urlPrefix + "/rest/2.0/pcs/superfile2";

                List<String> md5List = new ArrayList<>();
                if (paths != null) {
                    int size = paths.size();
                    for (int i = 0; i < size; i++) {
                        String item = paths.get(i);
                        File splitFile = new File(item);
                        MultipartBody.Part multipartBodyPart = MultipartBody.Part.createFormData("file", splitFile.getName(), RequestBody.create(splitFile, mediaType));
                        NetDiskApi call = this.api;
                        String accessToken = token.accessToken;
                        // The part sequence comes from the precreate block list at the same index
                        // as the local path. When that list is null or empty, sequence 0 is used
                        // for every part.
                        Integer partseq = precreateResponse.blockList == null || precreateResponse.blockList.isEmpty() ? Integer.valueOf(0) : precreateResponse.blockList.get(i);
                        BaiduNetDiskFileSplitResponse fileSplitResponse = NetDiskApi.uploadSlice(call, uploadUrl, accessToken, remotePath, precreateResponse.uploadId, partseq, multipartBodyPart).execute();
                        NetDiskApi.CHECKER.check(fileSplitResponse);
                        // The MD5 returned for each part is collected in upload order, and this
                        // list, not the locally computed one, becomes block_list in the create
                        // step.
                        md5List.add(fileSplitResponse.md5);
                    }
                } else {
                    // In-memory data goes up as one multipart part named after the relative path,
                    // with sequence 0.
                    RequestBody body = RequestBody.create(byteArray, mediaType);
                    MultipartBody.Part multipartBodyPart = MultipartBody.Part.createFormData("file", path, body);
                    NetDiskApi call = this.api;
                    String accessToken = token.accessToken;
                    BaiduNetDiskFileSplitResponse fileSplitResponse = NetDiskApi.uploadSlice(call, uploadUrl, accessToken, remotePath, precreateResponse.uploadId, 0, multipartBodyPart).execute();
                    NetDiskApi.CHECKER.check(fileSplitResponse);
                    md5List.add(fileSplitResponse.md5);
                }

                // The create request repeats path, size and rtype from precreate and adds the
                // uploadId. The size is the length field from FileUploadInfo and is not re-read
                // from disk.
                UrlBuilder createUrlBuilder = new UrlBuilder();
                createUrlBuilder.putOrEmpty("path", remotePath);
                createUrlBuilder.putOrEmpty("size", String.valueOf(length));
                createUrlBuilder.putInt(0, "isdir");
                createUrlBuilder.putInt(3, "rtype");
                createUrlBuilder.putParam("uploadid", precreateResponse.uploadId);
                createUrlBuilder.putParam("block_list", NetDiskServices.gson.toJson(md5List));
                createUrlBuilder.putInt(3, "mode");
                BaiduNetDiskErrorResponse createResponse = api.create("create", token.accessToken, createUrlBuilder.params).execute();
                NetDiskApi.CHECKER.check(createResponse);
            } finally {
                // Runs on success and on failure alike, so slice files never outlive the upload.
                if (splitPaths != null) {
                    FileUtils.deleteFiles(splitPaths);
                }
            }
        } catch (Throwable e) {
            // Checked exceptions from the network calls leave this undeclared method unchanged,
            // without wrapping.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void deleteFile(String path) throws IOException {
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.putInt(0, "async");
        // The file list is a JSON array holding one full remote path, built the same way as in
        // uploadFile.
        urlBuilder.putParam("filelist", NetDiskServices.gson.toJson(Collections.singletonList("/apps/" + appName + "/" + path)));

        NetDiskApi api = this.api;
        String accessToken = token.accessToken;

        // Form-encode the parameters as the request body
        HashMap<String, String> params = urlBuilder.params;
        byte[] bytes;
        // HashMap order is not fixed, so pairs may come in either order. Each key and value is
        // URL-encoded and pairs are joined by '&', giving for example
        // async=0&filelist=%5B%22...%22%5D.
        if (params != null && params.size() > 0) {
            StringBuilder builder = new StringBuilder();
            try {
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    builder.append('=');
                    builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    if (iterator.hasNext()) {
                        builder.append('&');
                    }
                }
                // URL-encoded text is ASCII, so the default-charset getBytes gives the same bytes
                // as UTF-8.
                bytes = builder.toString().getBytes();
            } catch (UnsupportedEncodingException e) {
                // If UTF-8 encoding is unavailable, the failure is reported and the method returns
                // without sending any delete request.
                ErrorReporter.report("Encoding not supported: UTF-8", e);
                return;
            }
        } else {
            bytes = null;
        }
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get("application/x-www-form-urlencoded");
        } catch (IllegalArgumentException e) {
            // the content type stays unset
        }
        RequestBody body = RequestBody.create(bytes, mediaType);
        // Unlike the other operations, this method declares IOException and lets errors from
        // execute and the check propagate directly.
        BaiduNetDiskErrorResponse deleteResponse = api.fileManager("filemanager", "delete", accessToken, body).execute();
        NetDiskApi.CHECKER.check(deleteResponse);
    }

    @Override
    public final DownloadStream openFile(String path) {
        try {
            BaiduNetDiskTokenResponse token = this.token;
            String accessToken = token.accessToken;
            String appPath = "/apps/".concat(appName);
            NetDiskApi api = this.api;

            // The search covers the app folder for the given name, and only the first match is
            // used. No match raises FileNotFoundException.
            BaiduNetDiskFileListResponse searchResponse = api.search("search", accessToken, path, appPath).execute();
            NetDiskApi.CHECKER.check(searchResponse);
            if (searchResponse.fileList == null || searchResponse.fileList.isEmpty()) {
                throw new FileNotFoundException();
            }
            BaiduNetDiskFileInfoResponse searchResult = searchResponse.fileList.get(0);
            // Metadata is requested for that single fsId, passed as a one-element JSON array. An
            // empty result becomes a ResponseException with the reply's message and code 0.
            BaiduNetDiskFileListResponse fileMetasResponse = api.fileMetas("filemetas", token.accessToken, NetDiskServices.gson.toJson(Collections.singletonList(searchResult.fsId)), 1).execute();
            NetDiskApi.CHECKER.check(fileMetasResponse);
            if (fileMetasResponse.fileList == null || fileMetasResponse.fileList.isEmpty())
                throw new ResponseException(fileMetasResponse.errorMessage, 0);

            BaiduNetDiskFileInfoResponse metaSearchResult = fileMetasResponse.fileList.get(0);
            // The download link from the metadata gets the access token appended as a query
            // parameter before the stream is opened.
            UrlBuilder downloadUrlBuilder = new UrlBuilder(metaSearchResult.downloadLink);
            downloadUrlBuilder.putParam("access_token", token.accessToken);

            return api.download(downloadUrlBuilder.buildUrl());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Describes one upload. Callers here set either file or byteArray, never both, and uploadFile
     * branches on whether file is null.
     */
    public static final class FileUploadInfo {
        public final String path;
        public final MediaType mediaType;
        public final File file;
        public final byte[] byteArray;
        public final long length;

        public FileUploadInfo(String path, MediaType mediaType, File file, byte[] byteArray, long length) {
            this.path = path;
            this.mediaType = mediaType;
            this.file = file;
            this.byteArray = byteArray;
            this.length = length;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FileUploadInfo)) return false;
            FileUploadInfo that = (FileUploadInfo) o;
            // path must be non-null, because both equals and hashCode dereference it. The other
            // reference fields are compared null-safely with Intrinsics.areEqual.
            return path.equals(that.path)
                    && Intrinsics.areEqual(mediaType, that.mediaType)
                    && Intrinsics.areEqual(file, that.file)
                    && Intrinsics.areEqual(byteArray, that.byteArray)
                    && length == that.length;
        }

        @Override
        public final int hashCode() {
            // The fields are combined with the usual multiplier 31, and a null field contributes
            // 0.
            int result = path.hashCode();
            result = 31 * result + (mediaType == null ? 0 : mediaType.hashCode());
            result = 31 * result + (file == null ? 0 : file.hashCode());
            result = 31 * result + (byteArray == null ? 0 : Arrays.hashCode(byteArray));
            result = 31 * result + Long.hashCode(length);
            return result;
        }

        @Override
        public final String toString() {
            // The byte array is printed element by element, so a large version payload yields a
            // long string.
            return "FileUploadInfo(" +
                    "path=" + path +
                    ", mediaType=" + mediaType +
                    ", file=" + file +
                    ", byteArray=" + Arrays.toString(byteArray) +
                    ", length=" + length +
                    ')';
        }
    }
}
