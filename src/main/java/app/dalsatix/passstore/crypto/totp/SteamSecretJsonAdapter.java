/*
 * Converts SteamSecret to and from a JSON object with Moshi. The constructor builds a name table
 * whose order fixes the case numbers in fromJson, and one String adapter serves all four fields.
 * fromJson reads every name and keeps each known key's value in a local with a presence flag. It
 * then copies only the flagged values into a fresh SteamSecret. toJson writes all four keys in a
 * fixed order.
 */
package app.dalsatix.passstore.crypto.totp;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;

import unnamed.CommonHelpers;

public final class SteamSecretJsonAdapter extends JsonAdapter<SteamSecret> {
    /**
     * The index in this table is what selectName returns, so "steamid" is 0 and "account_name" is
     * 3; reordering it means renumbering the switch cases.
     */
    public final JsonReader.Options options;
    /**
     * Declared raw, so each value it reads is cast to String.
     */
    public final JsonAdapter stringAdapter;
    public SteamSecretJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("steamid", "shared_secret", "uri", "account_name");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "steamid");
    }

    @Override
    public final SteamSecret fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String _steamid = null;
        String _sharedSecret = null;
        String _uri = null;
        String _accountName = null;
        int n = 0;
        int n2 = 0;
        int n3 = 0;
        int n4 = 0;
        while (reader.hasNext()) {
            // A name outside the table, for example "extra", selects -1 and reaches the default
            // branch, which discards both the name and its whole value so the reader stays on the
            // next entry.
            switch (reader.selectName(this.options)) {
                default: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0:
                    _steamid = (String)this.stringAdapter.fromJson(reader);
                    // The flag records that the key appeared even if its value was JSON null, so
                    // the copy below can tell a present key from an absent one.
                    n = 1;
                    break;
                case 1:
                    _sharedSecret = (String)this.stringAdapter.fromJson(reader);
                    n2 = 1;
                    break;
                case 2:
                    _uri = (String)this.stringAdapter.fromJson(reader);
                    n3 = 1;
                    break;
                case 3:
                    _accountName = (String)this.stringAdapter.fromJson(reader);
                    n4 = 1;
                    break;
            }
        }
        reader.endObject();
        // Keys that never appeared leave the new object's fields at null.
        SteamSecret steamSecret = new SteamSecret();
        if (n != 0) {
            steamSecret.steamid = _steamid;
        }
        if (n2 != 0) {
            steamSecret.sharedSecret = _sharedSecret;
        }
        if (n3 != 0) {
            steamSecret.uri = _uri;
        }
        if (n4 != 0) {
            steamSecret.accountName = _accountName;
        }
        return steamSecret;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, SteamSecret value_) throws IOException {
        // A null value is rejected instead of written as JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("steamid");
        this.stringAdapter.toJson(jsonWriter, value_.steamid);
        jsonWriter.name("shared_secret");
        this.stringAdapter.toJson(jsonWriter, value_.sharedSecret);
        jsonWriter.name("uri");
        this.stringAdapter.toJson(jsonWriter, value_.uri);
        jsonWriter.name("account_name");
        this.stringAdapter.toJson(jsonWriter, value_.accountName);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // 33 is the length of the literal passed with it.
        return CommonHelpers.buildString(33, "GeneratedJsonAdapter(SteamSecret)");
    }
}
