/*
 * Retrofit service for files in the drive's app folder. By item path, it downloads content as a
 * stream, creates an upload session or deletes an item. It also sends a PUT to a full URL given at
 * call time.
 */
package unnamed;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface OneDriveAppFolderApi {
   @GET("me/drive/special/approot:/{itemId}:/content")
   @Streaming
   ApiCall<ResponseBody> getItemContent(@Path("itemId") String itemId);

   @POST("me/drive/special/approot:/{itemId}:/createUploadSession")
   ApiCall<UploadSession> createUploadSession(@Path("itemId") String itemId, @Body RequestBody body);

   @DELETE("me/drive/special/approot:/{itemId}")
   ApiCall<Object> deleteItem(@Path("itemId") String itemId);

   /**
    * No relative path: the whole target URL comes from the url argument.
    */
   @PUT
   ApiCall<Object> putItemContent(@Url String url, @Body RequestBody body);

   final class Companion {
      static {
         new Companion();
      }

      private Companion() {
      }
   }
}
