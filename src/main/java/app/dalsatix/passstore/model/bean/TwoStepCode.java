/*
 * Plain holder for a two-step code entry: an int type plus text, secret, title and username
 * strings, each mapped to a same-named JSON key.
 */
package app.dalsatix.passstore.model.bean;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TwoStepCode {
    @Json(name = "type")
    public int type;

    @Json(name = "text")
    public String text;
    @Json(name = "secret")
    public String secret;
    @Json(name = "title")
    public String title;
    @Json(name = "username")
    public String username;
}
