package app.dalsatix.passstore.crypto.totp;

import unnamed.JsonClass;
import unnamed.Json;

@JsonClass(generateAdapter = true)
public final class SteamSecret {
    @Json(name = "steamid") public String steamid;
    @Json(name = "shared_secret") public String sharedSecret;
    @Json(name = "uri") public String uri;
    @Json(name = "account_name") public String accountName;
}
