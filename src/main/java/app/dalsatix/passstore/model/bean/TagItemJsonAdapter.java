/*
 * Converts TagItem objects to and from JSON objects with the keys "name", "desc", "weight",
 * "extra" and "info" through Moshi. The constructor builds the key table and asks Moshi for a
 * nullable String adapter and a primitive int adapter, and fromJson and toJson both hand each
 * value to those adapters. Reading first collects values into locals and builds the TagItem only
 * after the closing brace, so any key that never appears keeps the default the TagItem constructor
 * gives.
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

public final class TagItemJsonAdapter extends JsonAdapter {
    public final JsonAdapter nullableStringAdapter;
    public final Options options;
    public final JsonAdapter intAdapter;

    public TagItemJsonAdapter(Moshi moshi) {
        // Each key's position in this list is the index selectName returns below, so reordering
        // the list means renumbering the branches in fromJson.
        this.options = Options.of("name", "desc", "weight", "extra", "info");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "name");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "weight");
    }

    @Override
    public String toString() {
        return CommonHelpers.buildString(29, "GeneratedJsonAdapter(TagItem)");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Starts with every bit set, and each string key that is read clears its own bit, so a bit
        // still set after the loop means the key was absent. For example, -2 is ~1 and clears the
        // 1 bit for "name", and -17 is ~16 and clears the 16 bit for "info".
        int mask = -1;
        Integer weight = null;
        String name = null;
        String desc = null;
        String extra = null;
        String info = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // Whatever the adapter returns, null included, is kept, because the bit is
                    // cleared regardless of the value; only a missing key leaves the TagItem
                    // default in place.
                    name = (String) this.nullableStringAdapter.fromJson(reader);
                    mask &= -2;
                } else if (index == 1) {
                    desc = (String) this.nullableStringAdapter.fromJson(reader);
                    mask &= -3;
                } else if (index == 2) {
                    weight = (Integer) this.intAdapter.fromJson(reader);
                    // Weight is a primitive int, so a null from the int adapter is rejected with
                    // an error naming the field and the reader's path instead of being stored.
                    if (weight == null) {
                        throw Util.unexpectedNull("weight", "weight", reader);
                    }
                    mask &= -5;
                } else if (index == 3) {
                    extra = (String) this.nullableStringAdapter.fromJson(reader);
                    mask &= -9;
                } else if (index == 4) {
                    info = (String) this.nullableStringAdapter.fromJson(reader);
                    mask &= -17;
                }
            } else {
                // Unknown keys (index -1) are dropped, both the name and its whole value, so the
                // loop stays aligned on the next key. A known key that appears twice simply
                // overwrites the local, so the last one wins.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        TagItem tagItem = new TagItem();
        if ((mask & 1) == 0) {
            tagItem.name = name;
        }
        if ((mask & 2) == 0) {
            tagItem.desc = desc;
        }
        // Weight is applied by its null state rather than by a mask bit: a missing key leaves the
        // weight the TagItem constructor set.
        tagItem.weight = weight != null ? weight.intValue() : tagItem.weight;
        if ((mask & 8) == 0) {
            tagItem.extra = extra;
        }
        if ((mask & 16) == 0) {
            tagItem.info = info;
        }
        return tagItem;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TagItem tagItem = (TagItem) value;
        if (tagItem != null) {
            writer.beginObject();
            writer.name("name");
            this.nullableStringAdapter.toJson(writer, tagItem.name);
            writer.name("desc");
            this.nullableStringAdapter.toJson(writer, tagItem.desc);
            writer.name("weight");
            // The call gets the int to write and the next key, "extra"; the following line writes
            // the extra value directly, with no name call of its own.
            CommonHelpers.writeIntThenName(tagItem.weight, this.intAdapter, writer, "extra");
            this.nullableStringAdapter.toJson(writer, tagItem.extra);
            writer.name("info");
            this.nullableStringAdapter.toJson(writer, tagItem.info);
            writer.endObject();
            return;
        }
        // Only a null value reaches here; wrapping the adapter with nullSafe() handles null before
        // this method runs.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
