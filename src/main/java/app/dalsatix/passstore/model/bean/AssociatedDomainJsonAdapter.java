/*
 * Reads and writes AssociatedDomain as a JSON object with the keys scheme and host, using one
 * Moshi String adapter. fromJson fills locals with presence flags and copies into a new object
 * only the keys that appeared. The transient host parts are neither read nor written, so
 * computeHost derives them later.
 */
package app.dalsatix.passstore.model.bean;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;

import unnamed.CommonHelpers;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class AssociatedDomainJsonAdapter extends JsonAdapter<AssociatedDomain> {
    public final Options options;
    public final JsonAdapter stringAdapter;
    public AssociatedDomainJsonAdapter(Moshi moshi) {
        // Order fixes the selectName results: scheme 0, host 1.
        this.options = Options.of("scheme", "host");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "scheme");
    }

    @Override
    public final AssociatedDomain fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String string2 = null;
        String string3 = null;
        int n = 0;
        int n2 = 0;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                default: {
                    continue;
                }
                // Unrecognised keys return -1; skipping both name and value keeps the reader on
                // the next entry.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    string2 = (String)this.stringAdapter.fromJson(reader);
                    // The flags let the copy below tell a missing key from one whose value was
                    // JSON null.
                    n = 1;
                    break;
                }
                case 1: {
                    string3 = (String)this.stringAdapter.fromJson(reader);
                    n2 = 1;
                }
            }
        }
        reader.endObject();
        // A missing key leaves its field null.
        AssociatedDomain associatedDomain = new AssociatedDomain();
        if (n != 0) {
            associatedDomain.scheme = string2;
        }
        if (n2 != 0) {
            associatedDomain.host = string3;
        }
        return associatedDomain;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, AssociatedDomain associatedDomain) throws IOException {
        // A null value is rejected instead of written as JSON null.
        if (associatedDomain == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("scheme");
        // Both keys are written, in this order, for every non-null value.
        this.stringAdapter.toJson(jsonWriter, associatedDomain.scheme);
        jsonWriter.name("host");
        this.stringAdapter.toJson(jsonWriter, associatedDomain.host);
        jsonWriter.endObject();
    }

    public final String toString() {
        // 38 is the length of the literal passed with it.
        return CommonHelpers.buildString(38, "GeneratedJsonAdapter(AssociatedDomain)");
    }
}
