package unnamed;

public interface OneDriveAppFolderApi {
   /**
    * Paths are relative to the special approot folder, with itemId placed between the colons.
    */
   @HttpGet("me/drive/special/approot:/{itemId}:/content")
   @StreamResponse
   ApiCall<ResponseContent> getItemContent(@PathParam("itemId") String itemId);

   @HttpPost("me/drive/special/approot:/{itemId}:/createUploadSession")
   ApiCall<UploadSession> createUploadSession(@PathParam("itemId") String itemId, @BodyParam RequestBodies body);

   @HttpDelete("me/drive/special/approot:/{itemId}")
   ApiCall<Object> deleteItem(@PathParam("itemId") String itemId);

   /**
    * There is no fixed path here. The full target url is passed at call time.
    */
   @HttpPut
   ApiCall<Object> putItemContent(@RuntimeAnnotation String url, @BodyParam RequestBodies body);

   final class Companion {
      static {
         new Companion();
      }

      private Companion() {
      }
   }
}
