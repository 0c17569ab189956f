/*
 * Gson-mapped model of an upload session holding a URL, an expiration text and a list of expected
 * ranges. The private fields are filled by deserialization through their serialized names, since
 * no setters exist. Only the URL has a getter, while toString, hashCode and equals cover all three
 * fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UploadSession {
    @SerializedName(value = "uploadUrl")
    private String uploadUrl;

    @SerializedName(value = "expirationDateTime")
    private String expirationDateTime;

    @SerializedName(value = "nextExpectedRanges")
    private List<String> nextExpectedRanges;

    public final String getUploadUrl() {
        return this.uploadUrl;
    }

    /**
     * Gson can create an instance through this no-arg constructor and then set the private fields
     * reflectively.
     */
    public UploadSession() {
    }

    @Override
    public final String toString() {
        return "MsalUploadSession(uploadUrl=" + this.uploadUrl + ", " +
                        "expirationDateTime=" + this.expirationDateTime + ", " +
                        "nextExpectedRanges=" + this.nextExpectedRanges + ')';
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        // Null fields each count as 0, so a freshly constructed instance hashes to 0.
        int result = uploadUrl != null ? uploadUrl.hashCode() : 0;
        result = result * prime + (expirationDateTime != null ? expirationDateTime.hashCode() : 0);
        result = result * prime + (nextExpectedRanges != null ? nextExpectedRanges.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadSession)) return false;
        UploadSession that = (UploadSession) other;
        // Intrinsics.areEqual treats two nulls as equal, which matches the null handling in
        // hashCode.
        if (!Intrinsics.areEqual(uploadUrl, that.uploadUrl)) return false;
        if (!Intrinsics.areEqual(expirationDateTime, that.expirationDateTime)) return false;
        return  Intrinsics.areEqual(nextExpectedRanges, that.nextExpectedRanges);
    }
}
