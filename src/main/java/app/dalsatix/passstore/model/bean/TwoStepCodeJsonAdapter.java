/*
 * Converts TwoStepCode objects to and from JSON through Moshi using the keys "type", "text",
 * "secret", "title" and "username". The constructor fetches a primitive int adapter and a String
 * adapter from Moshi, and fromJson and toJson share them. Reading fills locals, marks which string
 * keys appeared in a bit mask, and builds the TwoStepCode only after the object ends. Writing
 * emits all five keys in a fixed order.
 */
package app.dalsatix.passstore.model.bean;

import java.io.IOException;

import unnamed.CommonHelpers;
import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class TwoStepCodeJsonAdapter extends JsonAdapter {
    public final JsonAdapter intAdapter;
    public final Options options;
    public final JsonAdapter stringAdapter;

    public TwoStepCodeJsonAdapter(Moshi moshi) {
        // The order of these keys fixes the indexes that the branches in fromJson compare against.
        this.options = Options.of("type", "text", "secret", "title", "username");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "type");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "text");
    }

    @Override
    public String toString() {
        return CommonHelpers.buildString(33, "GeneratedJsonAdapter(TwoStepCode)");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Bits 2, 4, 8 and 16 stand for text, secret, title and username, while "type" has no bit
        // and is tracked by whether its local is still null. For example, reading "title" does
        // mask &= -9, turning off bit 8.
        int mask = -1;
        Integer type = null;
        String text = null;
        String secret = null;
        String title = null;
        String username = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    Integer typeValue = (Integer) this.intAdapter.fromJson(reader);
                    // type is a primitive int, so a null from the int adapter aborts with an error
                    // naming "type".
                    if (typeValue != null) {
                        type = typeValue;
                    } else {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                } else if (index == 1) {
                    text = (String) this.stringAdapter.fromJson(reader);
                    mask &= -3;
                } else if (index == 2) {
                    secret = (String) this.stringAdapter.fromJson(reader);
                    mask &= -5;
                } else if (index == 3) {
                    title = (String) this.stringAdapter.fromJson(reader);
                    mask &= -9;
                } else if (index == 4) {
                    username = (String) this.stringAdapter.fromJson(reader);
                    mask &= -17;
                }
            } else {
                // An unrecognised key is skipped together with its value, however deeply nested.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        TwoStepCode twoStepCode = new TwoStepCode();
        // Without a "type" key, the item keeps the type the TwoStepCode constructor gives.
        twoStepCode.type = type != null ? type.intValue() : twoStepCode.type;
        // A string key that appeared overwrites the field even when its value is null; an absent
        // key keeps the default.
        if ((mask & 2) == 0) {
            twoStepCode.text = text;
        }
        if ((mask & 4) == 0) {
            twoStepCode.secret = secret;
        }
        if ((mask & 8) == 0) {
            twoStepCode.title = title;
        }
        if ((mask & 16) == 0) {
            twoStepCode.username = username;
        }
        return twoStepCode;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TwoStepCode twoStepCode = (TwoStepCode) value;
        if (twoStepCode != null) {
            writer.beginObject();
            writer.name("type");
            // The helper writes the type and is given "text", whose value the next line writes
            // with no separate name call.
            CommonHelpers.writeIntThenName(twoStepCode.type, this.intAdapter, writer, "text");
            this.stringAdapter.toJson(writer, twoStepCode.text);
            writer.name("secret");
            this.stringAdapter.toJson(writer, twoStepCode.secret);
            writer.name("title");
            this.stringAdapter.toJson(writer, twoStepCode.title);
            writer.name("username");
            this.stringAdapter.toJson(writer, twoStepCode.username);
            writer.endObject();
            return;
        }
        // Only a null TwoStepCode reaches this; nullSafe() handles null before it.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
