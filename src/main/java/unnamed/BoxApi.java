/*
 * Declares the Box REST calls as Retrofit methods returning ApiCall. Each runs blocking and gives
 * the parsed body, or throws HttpStatusException on an error status. Every call but token takes
 * the caller's Authorization header, a bearer string. token swaps a code or refresh token for new
 * tokens. Relative paths resolve against the Retrofit base URL, while upload takes a full URL.
 */
package unnamed;

import app.cloudsync.core.platform.box.model.BoxAccountResponse;
import app.cloudsync.core.platform.box.model.BoxTokenResponse;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The Box API the app uses, on appInfo.apiUrl; uploads go to appInfo.contentUrl (passed whole).
 */
public interface BoxApi {
    /** The app's registration; its hosts point at this machine (127.0.0.1). */
    PlatformConfig appInfo = PlatformConfigProvider.box();

    /**
     * grant_type decides whether code or refresh_token is used; Retrofit leaves null fields out of
     * the form.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    ApiCall<BoxTokenResponse> token(@Field("grant_type") String grantType, @Field("code") String code, @Field("refresh_token") String refreshToken,
                                    @Field("client_id") String clientId, @Field("client_secret") String clientSecret);

    @GET("2.0/users/me")
    ApiCall<BoxAccountResponse> currentUser(@Header("Authorization") String authorization);

    /**
     * fields limits each entry to type, id and name, which is all the name lookup compares.
     */
    @GET("2.0/folders/{id}/items")
    ApiCall<JsonObject> folderItems(@Header("Authorization") String authorization, @Path("id") String folderId, @Query("fields") String fields);

    /**
     * The body carries the name and a parent object with the parent folder's id; the answer's id
     * is read back.
     */
    @POST("2.0/folders")
    ApiCall<JsonObject> createFolder(@Header("Authorization") String authorization, @Body JsonObject folder);

    /** A new file (url: contentUrl + "2.0/files/content") or a new version of one (".../files/ID/content"). */
    @Multipart
    @POST
    ApiCall<JsonObject> upload(@Url String url, @Header("Authorization") String authorization,
                               @Part("attributes") RequestBody attributes, @Part MultipartBody.Part file);

    /**
     * Streaming leaves the body unread so a large file is not buffered; the caller owns and must
     * close the ResponseBody.
     */
    @Streaming
    @GET("2.0/files/{id}/content")
    ApiCall<ResponseBody> download(@Header("Authorization") String authorization, @Path("id") String fileId);

    /**
     * A success has no body; an error status still throws through ApiCall.
     */
    @DELETE("2.0/files/{id}")
    ApiCall<Void> delete(@Header("Authorization") String authorization, @Path("id") String fileId);
}
