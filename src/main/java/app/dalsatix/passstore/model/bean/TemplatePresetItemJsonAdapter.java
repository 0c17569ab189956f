/*
 * Converts TemplatePresetItem objects to and from JSON with Moshi, over the keys "id", "type",
 * "subType", "presetId", "name", "value", "valueHash" and "preset". The constructor gets one
 * string adapter and one primitive int adapter from Moshi, and both directions delegate every
 * value to them. fromJson keeps each key's value in a local, tracks presence in a bit mask for
 * four string keys and by null state for the int ones, then builds the item through its
 * one-argument constructor once the object is closed. toJson writes all eight keys in the same
 * fixed order for each item.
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

public final class TemplatePresetItemJsonAdapter extends JsonAdapter {
    public final JsonAdapter intAdapter;
    public final JsonAdapter stringAdapter;
    public final Options options;

    public TemplatePresetItemJsonAdapter(Moshi moshi) {
        // The position of each key in this list equals the selectName result handled by the
        // switch, so adding a key means adding a case with a matching bit.
        this.options = Options.of("id", "type", "subType", "presetId", "name", "value", "valueHash", "preset");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "id");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "type");
    }

    @Override
    public String toString() {
        return CommonHelpers.buildString(40, "GeneratedJsonAdapter(TemplatePresetItem)");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Only "presetId", "name", "value" and "preset" use the mask, with bits 8, 16, 32 and 128;
        // for example, -129 is ~128. "id" and the three int keys are not tracked this way.
        int mask = -1;
        Integer type = null;
        Integer subType = null;
        String id = null;
        String presetId = null;
        String name = null;
        String value = null;
        Integer valueHash = null;
        String preset = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // An unknown key is skipped along with its value; break leaves only the
                    // switch, and the while loop then reads the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // "id" clears no bit, so below it is copied unconditionally: when the key is
                    // absent the item's id ends up null rather than keeping a default.
                    id = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 1:
                    // type, subType and valueHash are primitive ints, so a null from the int
                    // adapter stops parsing with an error naming the key and the reader's path.
                    Integer typeValue = (Integer) this.intAdapter.fromJson(reader);
                    if (typeValue != null) {
                        type = typeValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                case 2:
                    Integer subTypeValue = (Integer) this.intAdapter.fromJson(reader);
                    if (subTypeValue != null) {
                        subType = subTypeValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("subType", "subType", reader);
                    }
                case 3:
                    presetId = (String) this.stringAdapter.fromJson(reader);
                    mask &= -9;
                    break;
                case 4:
                    name = (String) this.stringAdapter.fromJson(reader);
                    mask &= -17;
                    break;
                case 5:
                    value = (String) this.stringAdapter.fromJson(reader);
                    mask &= -33;
                    break;
                case 6:
                    Integer valueHashValue = (Integer) this.intAdapter.fromJson(reader);
                    if (valueHashValue != null) {
                        valueHash = valueHashValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("valueHash", "valueHash", reader);
                    }
                case 7:
                    preset = (String) this.stringAdapter.fromJson(reader);
                    mask &= -129;
                    break;
            }
        }
        reader.endObject();
        // Built only after the whole object is read: the constructor takes the "presetId" value,
        // and "id" is set on the item.
        TemplatePresetItem item = new TemplatePresetItem(presetId);
        item.id = id;
        // Each int key is applied only when it was read; otherwise the value set during
        // construction stays.
        item.type = type != null ? type.intValue() : item.type;
        item.subType = subType != null ? subType.intValue() : item.subType;
        // When "presetId" was absent the constructor already received null, so the field is null
        // in both cases.
        if ((mask & 8) == 0) {
            item.presetId = presetId;
        }
        if ((mask & 16) == 0) {
            item.name = name;
        }
        if ((mask & 32) == 0) {
            item.value = value;
        }
        item.valueHash = valueHash != null ? valueHash.intValue() : item.valueHash;
        if ((mask & 128) == 0) {
            item.preset = preset;
        }
        return item;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TemplatePresetItem templatePresetItem = (TemplatePresetItem) value;
        if (templatePresetItem != null) {
            writer.beginObject();
            writer.name("id");
            this.stringAdapter.toJson(writer, templatePresetItem.id);
            writer.name("type");
            // Each helper call writes an int and is handed the key that follows, and the next
            // adapter call writes that key's value, so "type" flows into "subType" and "subType"
            // into "presetId".
            CommonHelpers.writeIntThenName(templatePresetItem.type, this.intAdapter, writer, "subType");
            CommonHelpers.writeIntThenName(templatePresetItem.subType, this.intAdapter, writer, "presetId");
            this.stringAdapter.toJson(writer, templatePresetItem.presetId);
            writer.name("name");
            this.stringAdapter.toJson(writer, templatePresetItem.name);
            writer.name("value");
            this.stringAdapter.toJson(writer, templatePresetItem.value);
            writer.name("valueHash");
            CommonHelpers.writeIntThenName(templatePresetItem.valueHash, this.intAdapter, writer, "preset");
            this.stringAdapter.toJson(writer, templatePresetItem.preset);
            writer.endObject();
            return;
        }
        // A null input is rejected here; nullSafe() on this adapter writes JSON null instead.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
