/*
 * Maps AssociatedApp to and from a JSON object with the keys name, packageName and platform
 * through Moshi. One String adapter serves both text keys and an int adapter serves platform.
 * fromJson collects values in locals, builds the object with its no-arg constructor and copies
 * over what was read. toJson writes all three keys in order.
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

public final class AssociatedAppJsonAdapter extends JsonAdapter<AssociatedApp> {
    public final Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;
    public AssociatedAppJsonAdapter(Moshi moshi) {
        // Position in this table gives the selectName result: name 0, packageName 1, platform 2.
        this.options = Options.of("name", "packageName", "platform");
        Class<String> class_ = String.class;
        EmptySet types = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(class_, types, "name");
        this.intAdapter = moshi.adapter(Integer.TYPE, types, "platform");
    }

    @Override
    public final AssociatedApp fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String string2 = null;
        Integer num2 = null;
        int n = 0;
        int n2 = 0;
        String string3 = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                default: {
                    continue;
                }
                // Unknown keys select -1, and their name and value are skipped together.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    string2 = (String)this.stringAdapter.fromJson(reader);
                    // The flag marks the key as seen even when its value was JSON null.
                    n = 1;
                    break;
                }
                case 1: {
                    string3 = (String)this.stringAdapter.fromJson(reader);
                    n2 = 1;
                    break;
                }
                case 2: {
                    num2 = (Integer)this.intAdapter.fromJson(reader);
                    // A JSON null for platform is rejected with an exception naming the field,
                    // because the target field is a primitive int.
                    if (num2 == null) {
                        throw Util.unexpectedNull("platform", "platform", reader);
                    }
                }
            }
        }
        reader.endObject();
        AssociatedApp associatedApp = new AssociatedApp();
        if (n != 0) {
            associatedApp.name = string2;
        }
        if (n2 != 0) {
            associatedApp.packageName = string3;
        }
        // With no platform key the field keeps the no-arg constructor's 0, not the 1 set by the
        // one-argument constructor, so {"packageName":"p"} gives platform 0 and getIdentifier
        // returns null.
        int n3 = num2 != null ? num2.intValue() : associatedApp.platform;
        associatedApp.platform = n3;
        return associatedApp;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, AssociatedApp associatedApp) throws IOException {
        if (associatedApp == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("name");
        this.stringAdapter.toJson(jsonWriter, associatedApp.name);
        jsonWriter.name("packageName");
        this.stringAdapter.toJson(jsonWriter, associatedApp.packageName);
        jsonWriter.name("platform");
        // Boxed because the int adapter is untyped and takes an Object.
        Integer platform = associatedApp.platform;
        this.intAdapter.toJson(jsonWriter, platform);
        jsonWriter.endObject();
    }

    public final String toString() {
        // 35 is the length of the literal passed with it.
        return CommonHelpers.buildString(35, "GeneratedJsonAdapter(AssociatedApp)");
    }
}
