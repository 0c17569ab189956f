/*
 * Holds four nullable strings that SteamSecretJsonAdapter reads from and writes to the JSON keys
 * steamid, shared_secret, uri and account_name.
 */
package app.dalsatix.passstore.crypto.totp;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SteamSecret {
    @Json(name = "steamid") public String steamid;
    @Json(name = "shared_secret") public String sharedSecret;
    @Json(name = "uri") public String uri;
    @Json(name = "account_name") public String accountName;
}
