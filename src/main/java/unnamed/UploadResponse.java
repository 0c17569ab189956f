/*
 * Gson maps the JSON keys upload_token and upload_url onto these two String fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class UploadResponse {

    @SerializedName("upload_token")
    public String uploadToken;

    @SerializedName("upload_url")
    public String uploadUrl;
}
