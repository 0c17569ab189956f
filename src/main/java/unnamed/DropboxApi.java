/*
 * Declares the Retrofit endpoints that DropboxStorage calls: two form-encoded token requests, an
 * account lookup, and file upload, download and delete. Each returns an ApiCall whose execute()
 * gives the parsed body. The caller builds the Authorization value as "Bearer " plus the access
 * token.
 */
package unnamed;

import app.cloudsync.core.platform.dropbox.model.DropboxTokenResponse;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The Dropbox HTTP API the app uses, on appInfo.apiUrl; file contents go to appInfo.contentUrl
 * (passed whole). Paths in "Dropbox-API-Arg" are the app folder's, as "/PassStore/name".
 */
public interface DropboxApi {
    /** The app's registration; its hosts point at this machine (127.0.0.1). */
    PlatformConfig appInfo = new PlatformConfig(1, "passstorelocal", null, "db-passstorelocal://1/connect", null, PlatformConfigProvider.LOCAL_URL);

    /**
     * The relative path resolves against the Retrofit base URL that createApi sets,
     * appInfo.apiUrl.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    ApiCall<DropboxTokenResponse> exchangeCode(@Field("code") String code, @Field("grant_type") String grantType,
                                               @Field("code_verifier") String codeVerifier, @Field("client_id") String clientId);

    /**
     * A refresh sends no code_verifier; authorization() passes "refresh_token" and appInfo.key
     * here.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    ApiCall<DropboxTokenResponse> refreshToken(@Field("refresh_token") String refreshToken, @Field("grant_type") String grantType,
                                               @Field("client_id") String clientId);

    @POST("2/users/get_current_account")
    ApiCall<AccountInfo> currentAccount(@Header("Authorization") String authorization);

    @POST
    ApiCall<JsonObject> upload(@Url String url, @Header("Authorization") String authorization,
                               @Header("Dropbox-API-Arg") String arg, @Body RequestBody body);

    @Streaming
    @POST
    ApiCall<ResponseBody> download(@Url String url, @Header("Authorization") String authorization, @Header("Dropbox-API-Arg") String arg);

    /**
     * Unlike upload and download, delete goes to the API host and sends its path object as the
     * JSON body.
     */
    @POST("2/files/delete_v2")
    ApiCall<JsonObject> delete(@Header("Authorization") String authorization, @Body JsonObject arg);
}
