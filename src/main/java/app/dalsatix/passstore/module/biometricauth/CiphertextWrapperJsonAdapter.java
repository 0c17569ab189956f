/*
 * Converts a CiphertextWrapper to and from a JSON object with two byte-array fields. One
 * byte-array adapter from Moshi reads and writes both values. Reading accepts the keys in any
 * order and skips unknown keys. It fails if either value is null or missing. Writing emits
 * ciphertext first, then initializationVector.
 */
package app.dalsatix.passstore.module.biometricauth;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;

import unnamed.CommonHelpers;

public final class CiphertextWrapperJsonAdapter extends JsonAdapter {
    /**
     * The order of these names sets the indexes that selectName returns: 0 for ciphertext and 1
     * for initializationVector.
     */
    public final JsonReader.Options options = JsonReader.Options.of("ciphertext", "initializationVector");
    public final JsonAdapter byteArrayAdapter;

    public CiphertextWrapperJsonAdapter(Moshi moshi) {
        // Asks for a byte[] adapter with no qualifier annotations. The same adapter is used for
        // both fields.
        byteArrayAdapter = moshi.adapter(byte[].class, EmptySet.INSTANCE, "ciphertext");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        byte[] ciphertext = null;
        byte[] initializationVector = null;
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            // selectName returns -1 for a key not in options. Such a key has both its name and its
            // value skipped further down, so it does not end the loop.
            if (index != -1) {
                JsonAdapter adapter = this.byteArrayAdapter;
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    }
                    initializationVector = (byte[]) adapter.fromJson(reader);
                    // An explicit JSON null fails at once with unexpectedNull, before the object
                    // is fully read.
                    if (initializationVector == null) {
                        throw Util.unexpectedNull("initializationVector", "initializationVector", reader);
                    }
                    continue;
                }
                // If a key appears twice, the later value replaces the earlier one.
                ciphertext = (byte[]) adapter.fromJson(reader);
                if (ciphertext == null) {
                    throw Util.unexpectedNull("ciphertext", "ciphertext", reader);
                }
                continue;
            }
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // These checks run only after endObject, so a key that never appeared is reported as
        // missing, unlike the null case inside the loop.
        if (ciphertext == null) {
            throw Util.missingProperty("ciphertext", "ciphertext", reader);
        }
        if (initializationVector == null) {
            throw Util.missingProperty("initializationVector", "initializationVector", reader);
        }
        return new CiphertextWrapper(ciphertext, initializationVector);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CiphertextWrapper wrapper = (CiphertextWrapper) value;
        // A null value writes nothing and throws.
        if (wrapper != null) {
            writer.beginObject();
            writer.name("ciphertext");
            byte[] ciphertext = wrapper.ciphertext;
            JsonAdapter adapter = this.byteArrayAdapter;
            // Both arrays go through the same adapter, so their JSON form is whatever that adapter
            // produces for byte[].
            adapter.toJson(writer, ciphertext);
            writer.name("initializationVector");
            adapter.toJson(writer, wrapper.initializationVector);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return CommonHelpers.buildString(39, "GeneratedJsonAdapter(CiphertextWrapper)");
    }
}
