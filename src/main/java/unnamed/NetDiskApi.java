/*
 * A Retrofit interface for the Baidu net disk calls. Each method maps to one HTTP request that
 * returns an ApiCall, with the access token and the xpan method name sent as query parameters.
 * Calls with no path take a full @Url, which replaces the base host, so token, upload-host and
 * download requests can go to other hosts. An upload goes precreate, then locateUpload for a host,
 * then uploadSlice for each part numbered by partseq, then create. Error-shaped replies can be
 * passed to CHECKER.
 */
package unnamed;

import android.text.TextUtils;

import app.cloudsync.core.platform.baidu.model.BaiduNetDiskAccountResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskErrorResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskFileListResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskFilePreCreateResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskFileSplitResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskTokenResponse;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskUploadHostResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The Baidu net disk open API: the token endpoint on the OAuth host (appInfo.authUrl), the file
 * API (xpan) on the API host (appInfo.apiUrl, the base), and the upload hosts (pcs, found at
 * appInfo.contentUrl). Each call's first string is its method parameter.
 */
public interface NetDiskApi {
    /** Platform type 3's app registration; its hosts point at this machine (127.0.0.1). */
    PlatformConfig appInfo = new PlatformConfig(3, "passstorelocal", "passstorelocal-secret", "bdconnect://success", "basic,netdisk",
            PlatformConfigProvider.LOCAL_URL);

    /** Fails a reply whose errno is set and not 0. */
    ErrnoChecker CHECKER = new ErrnoChecker();

    /**
     * The OAuth token exchange, sent to the full token url; grant_type carries the OAuth grant
     * name, and code is the value returned to the redirect uri.
     */
    @GET
    ApiCall<BaiduNetDiskTokenResponse> getToken(@Url String url, @Query("grant_type") String grantType, @Query("code") String code,
                                                @Query("client_id") String clientId, @Query("client_secret") String clientSecret,
                                                @Query("redirect_uri") String redirectUri);

    /**
     * Trades a refresh token for a new token response, again sent to the full token url.
     */
    @GET
    ApiCall<BaiduNetDiskTokenResponse> refreshToken(@Url String url, @Query("grant_type") String grantType, @Query("refresh_token") String refreshToken,
                                                    @Query("client_id") String clientId, @Query("client_secret") String clientSecret);

    @GET("rest/2.0/xpan/nas")
    ApiCall<BaiduNetDiskAccountResponse> userInfo(@Query("method") String method, @Query("access_token") String accessToken);

    /**
     * Form encoding puts params in the POST body, while method and access_token stay in the query.
     */
    @FormUrlEncoded
    @POST("rest/2.0/xpan/file")
    ApiCall<BaiduNetDiskFilePreCreateResponse> precreate(@Query("method") String method, @Query("access_token") String accessToken,
                                                         @FieldMap Map<String, String> params);

    /**
     * Asks, at the content url, which upload hosts take the slices of uploadId.
     */
    @GET
    ApiCall<BaiduNetDiskUploadHostResponse> locateUpload(@Url String url, @Query("method") String method, @Query("appid") String appId,
                                                         @Query("access_token") String accessToken, @Query("path") String path,
                                                         @Query("uploadid") String uploadId, @Query("upload_version") String uploadVersion);

    /**
     * A multipart upload: file is the slice's bytes, and partseq is its index within the upload.
     */
    @Multipart
    @POST
    ApiCall<BaiduNetDiskFileSplitResponse> uploadSlice(@Url String url, @Query("method") String method, @Query("type") String type,
                                                       @Query("access_token") String accessToken, @Query("path") String path,
                                                       @Query("uploadid") String uploadId, @Query("partseq") int partseq,
                                                       @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("rest/2.0/xpan/file")
    ApiCall<BaiduNetDiskErrorResponse> create(@Query("method") String method, @Query("access_token") String accessToken,
                                              @FieldMap Map<String, String> params);

    /**
     * The body is sent as given, so the caller builds the encoding that opera's operation expects.
     */
    @POST("rest/2.0/xpan/file")
    ApiCall<BaiduNetDiskErrorResponse> fileManager(@Query("method") String method, @Query("opera") String opera,
                                                   @Query("access_token") String accessToken, @Body RequestBody body);

    @GET("rest/2.0/xpan/file")
    ApiCall<BaiduNetDiskFileListResponse> search(@Query("method") String method, @Query("access_token") String accessToken,
                                                 @Query("key") String key, @Query("dir") String dir);

    /**
     * fsids names files by id; dlink is an int flag passed on as it is.
     */
    @GET("rest/2.0/xpan/multimedia")
    ApiCall<BaiduNetDiskFileListResponse> fileMetas(@Query("method") String method, @Query("access_token") String accessToken,
                                                    @Query("fsids") String fsIds, @Query("dlink") int dlink);

    /**
     * Streaming leaves the response body unbuffered, so large files are not held in memory; the
     * caller reads it from the stream.
     */
    @Streaming
    @GET
    DownloadStream download(@Url String url);

    /** One slice of an upload, sent to the upload host's url. */
    static ApiCall<BaiduNetDiskFileSplitResponse> uploadSlice(NetDiskApi api, String url, String accessToken, String path, String uploadId,
                                                             Integer partseq, MultipartBody.Part file) {
        // Fixes method to "upload" and type to "tmpfile"; a null partseq throws
        // NullPointerException when it is unboxed to int.
        return api.uploadSlice(url, "upload", "tmpfile", accessToken, path, uploadId, partseq, file);
    }

    final class ErrnoChecker {
        public void check(BaiduNetDiskErrorResponse response) {
            // A missing or empty errno, or "0", passes; any other value throws a ResponseException
            // that carries the message and the parsed errno.
            if (!TextUtils.isEmpty(response.errorNumber) && ParseUtils.toInt(response.errorNumber) != 0) {
                // The throw keyword only tells the compiler this path ends; sneakyThrow itself
                // does the throwing.
                throw sneakyThrow(new ResponseException(response.errorMessage, ParseUtils.toInt(response.errorNumber)));
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, and T is inferred as an unchecked type at the
            // call, so a checked exception passes out undeclared.
            throw (T) thrown;
        }
    }
}
