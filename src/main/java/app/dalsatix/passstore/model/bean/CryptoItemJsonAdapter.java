/*
 * Converts CryptoItem to and from a JSON object with the keys type and contract. It is declared
 * with the raw JsonAdapter type, so fromJson returns Object and toJson takes an Object and casts
 * it. One String adapter reads both keys. fromJson keeps values in locals with presence flags and
 * sets only the fields whose keys appeared.
 */
package app.dalsatix.passstore.model.bean;

import java.io.IOException;

import unnamed.CommonHelpers;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class CryptoItemJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    public CryptoItemJsonAdapter(Moshi moshi) {
        // Table order gives the selectName results: type 0, contract 1.
        this.options = JsonReader.Options.of("type", "contract");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "type");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String string2 = null;
        String string3 = null;
        int n = 0;
        int n2 = 0;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                default: {
                    continue;
                }
                // Unknown keys return -1, and their name and value are skipped.
                case -1: {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                }
                case 0: {
                    string2 = (String)this.stringAdapter.fromJson(jsonReader);
                    // Marks the key as present even if its value was JSON null.
                    n = 1;
                    break;
                }
                case 1: {
                    string3 = (String)this.stringAdapter.fromJson(jsonReader);
                    n2 = 1;
                }
            }
        }
        jsonReader.endObject();
        CryptoItem cryptoItem = new CryptoItem();
        if (n != 0) {
            cryptoItem.type = string2;
        }
        if (n2 != 0) {
            cryptoItem.contract = string3;
        }
        return cryptoItem;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object object) throws IOException {
        // The cast runs before the null check, so a value of another class fails with
        // ClassCastException, while null passes the cast and reaches the explicit
        // NullPointerException.
        CryptoItem cryptoItem = (CryptoItem)object;
        if (cryptoItem == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("type");
        this.stringAdapter.toJson(jsonWriter, cryptoItem.type);
        jsonWriter.name("contract");
        this.stringAdapter.toJson(jsonWriter, cryptoItem.contract);
        jsonWriter.endObject();
    }

    public final String toString() {
        // 32 is the length of the literal passed with it.
        return CommonHelpers.buildString(32, "GeneratedJsonAdapter(CryptoItem)");
    }
}
