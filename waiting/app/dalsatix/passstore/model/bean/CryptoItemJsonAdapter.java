package app.dalsatix.passstore.model.bean;

import unnamed.AppUtils;
import unnamed.Moshi;
import unnamed.EmptyAnnotations;
import unnamed.JsonAdapter;
import unnamed.Logger4;
import unnamed.StringUtil;
import unnamed.JsonReader;
import unnamed.JsonWriter;

/**
 * The adapter is raw, so fromJson returns Object and toJson casts. Passing anything other than a
 * CryptoItem throws ClassCastException.
 */
public final class CryptoItemJsonAdapter extends JsonAdapter {
    public final AppUtils options;
    public final JsonAdapter stringAdapter;
    public CryptoItemJsonAdapter(Moshi moshi) {
        // Indices 0 and 1 map to type and contract in the switch below.
        this.options = AppUtils.createFromStrings("type", "contract");
        this.stringAdapter = moshi.adapter(String.class, EmptyAnnotations.INSTANCE, "type");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        jsonReader.beginObject();
        String string2 = null;
        String string3 = null;
        // Flags mark which keys were present. A key given as JSON null still assigns null.
        int n = 0;
        int n2 = 0;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                default: {
                    continue;
                }
                case -1: {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                }
                case 0: {
                    string2 = (String)this.stringAdapter.fromJson(jsonReader);
                    n = 1;
                    break;
                }
                // This is the last case, so having no break simply ends the switch.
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
    public final void toJson(JsonWriter jsonWriter, Object object) {
        CryptoItem cryptoItem = (CryptoItem)object;
        if (cryptoItem == null) {
            Logger4.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        // Both keys are written on every call, in the same order as options.
        jsonWriter.beginObject();
        jsonWriter.name("type");
        this.stringAdapter.toJson(jsonWriter, cryptoItem.type);
        jsonWriter.name("contract");
        this.stringAdapter.toJson(jsonWriter, cryptoItem.contract);
        jsonWriter.endObject();
    }

    public final String toString() {
        // 32 is the length of the literal.
        return StringUtil.sized(32, "GeneratedJsonAdapter(CryptoItem)");
    }
}
