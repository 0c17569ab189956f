package unnamed;

/**
 * Fields are filled from the JSON keys upload_token and upload_url.
 */
public class UploadResponse {

    @JsonName("upload_token")
    public String uploadToken;

    @JsonName("upload_url")
    public String uploadUrl;
}
