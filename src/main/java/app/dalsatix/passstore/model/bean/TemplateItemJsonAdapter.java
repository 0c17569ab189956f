/*
 * Converts TemplateItem objects to and from JSON through Moshi, using the keys "name", "icon",
 * "desc", "weight", "extra", "info" and "item_ist". The constructor fetches three adapters from
 * the Moshi instance, for nullable strings, primitive ints and a list of InputItem, and fromJson
 * and toJson both delegate each value to them. fromJson buffers values in locals and a bit mask,
 * then builds the TemplateItem after the object ends, so any key absent from the input keeps the
 * default the TemplateItem constructor gives. toJson always writes every key in one fixed order.
 */
package app.dalsatix.passstore.model.bean;

import java.io.IOException;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;

import unnamed.CommonHelpers;
import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.internal.Util.WildcardTypeImpl;

public final class TemplateItemJsonAdapter extends JsonAdapter {
    public final JsonAdapter listOfInputItemAdapter;
    public final JsonAdapter nullableStringAdapter;
    public final Options options;
    public final JsonAdapter intAdapter;

    public TemplateItemJsonAdapter(Moshi moshi) {
        // Each key's position is the index selectName returns, and the switch cases in fromJson
        // depend on it.
        this.options = Options.of("name", "icon", "desc", "weight", "extra", "info", "item_ist");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "name");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "weight");
        // Element type: ? extends InputItem
        Type[] upperBounds = (Object) InputItem.class instanceof WildcardType
                ? ((WildcardType) (Object) InputItem.class).getUpperBounds() : new Type[]{InputItem.class};
        // A Class is never a WildcardType, so the bounds are always just InputItem, and the type
        // built here is List<? extends InputItem>, from which Moshi picks the list adapter.
        Type type = Types.newParameterizedType(List.class, new WildcardTypeImpl(upperBounds, Util.EMPTY_TYPE_ARRAY));
        this.listOfInputItemAdapter = moshi.adapter(type, emptySet, "itemList");
    }

    @Override
    public String toString() {
        return CommonHelpers.buildString(34, "GeneratedJsonAdapter(TemplateItem)");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // All bits start set, and a key that is read clears one bit. For example, "icon" at index
        // 1 does mask &= -3, which is ~2, so the 2 bit drops. After the loop a set bit means the
        // key was not present and the default stays.
        int mask = -1;
        Integer weight = null;
        String name = null;
        String icon = null;
        String description = null;
        String extra = null;
        String info = null;
        List list = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // An unrecognised key is skipped with its whole value, and continue moves on to
                // the next name so no value is left half read.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    name = (String) this.nullableStringAdapter.fromJson(reader);
                    mask &= -2;
                    continue;
                case 1:
                    icon = (String) this.nullableStringAdapter.fromJson(reader);
                    mask &= -3;
                    continue;
                case 2:
                    description = (String) this.nullableStringAdapter.fromJson(reader);
                    mask &= -5;
                    continue;
                case 3:
                    // Weight is a primitive int in the model, so a null from the int adapter ends
                    // parsing with an error that names "weight" and the reader's current path.
                    Integer weightValue = (Integer) this.intAdapter.fromJson(reader);
                    if (weightValue != null) {
                        weight = weightValue;
                        mask &= -9;
                        continue;
                    } else {
                        throw Util.unexpectedNull("weight", "weight", reader);
                    }
                case 4:
                    extra = (String) this.nullableStringAdapter.fromJson(reader);
                    mask &= -17;
                    continue;
                case 5:
                    info = (String) this.nullableStringAdapter.fromJson(reader);
                    mask &= -33;
                    continue;
                case 6:
                    // The list is stored as the list adapter returns it, null included, and
                    // replaces the default list on the new item.
                    list = (List) this.listOfInputItemAdapter.fromJson(reader);
                    mask &= -65;
                    continue;
            }
        }
        reader.endObject();
        // The item is made only after endObject, so an exception while reading leaves no
        // half-filled TemplateItem behind.
        TemplateItem templateItem = new TemplateItem();
        if ((mask & 1) == 0) {
            templateItem.name = name;
        }
        if ((mask & 2) == 0) {
            templateItem.icon = icon;
        }
        if ((mask & 4) == 0) {
            templateItem.description = description;
        }
        // Weight is applied by its null state: if the key never appeared, the default from new
        // TemplateItem() stays.
        templateItem.weight = weight != null ? weight.intValue() : templateItem.weight;
        if ((mask & 16) == 0) {
            templateItem.extra = extra;
        }
        if ((mask & 32) == 0) {
            templateItem.info = info;
        }
        if ((mask & 64) == 0) {
            templateItem.itemList = list;
        }
        return templateItem;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TemplateItem templateItem = (TemplateItem) value;
        if (templateItem != null) {
            writer.beginObject();
            writer.name("name");
            this.nullableStringAdapter.toJson(writer, templateItem.name);
            writer.name("icon");
            this.nullableStringAdapter.toJson(writer, templateItem.icon);
            writer.name("desc");
            this.nullableStringAdapter.toJson(writer, templateItem.description);
            writer.name("weight");
            // The helper receives the weight and the following key "extra"; the next line writes
            // the extra value right after, with no separate name call for it.
            CommonHelpers.writeIntThenName(templateItem.weight, this.intAdapter, writer, "extra");
            this.nullableStringAdapter.toJson(writer, templateItem.extra);
            writer.name("info");
            this.nullableStringAdapter.toJson(writer, templateItem.info);
            writer.name("item_ist");
            // A null itemList is handed to the list adapter as is.
            this.listOfInputItemAdapter.toJson(writer, templateItem.itemList);
            writer.endObject();
            return;
        }
        // Reached only for a null TemplateItem; calling nullSafe() on this adapter writes JSON
        // null instead.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
