package app.dalsatix.passstore.model.bean;

import unnamed.AppUtils;
import unnamed.Moshi;
import unnamed.EmptyAnnotations;
import unnamed.JsonAdapter;
import unnamed.Logger4;
import unnamed.StringUtil;
import unnamed.JsonReader;
import unnamed.JsonWriter;

public final class AssociatedDomainJsonAdapter extends JsonAdapter<AssociatedDomain> {
    public final AppUtils options;
    public final JsonAdapter stringAdapter;
    public AssociatedDomainJsonAdapter(Moshi moshi) {
        // Indices 0 and 1 map to scheme and host in the switch below.
        this.options = AppUtils.createFromStrings("scheme", "host");
        this.stringAdapter = moshi.adapter(String.class, EmptyAnnotations.INSTANCE, "scheme");
    }

    @Override
    public final AssociatedDomain fromJson(JsonReader reader) {
        reader.beginObject();
        String string2 = null;
        String string3 = null;
        // Flags mark which keys were present. A key given as JSON null still assigns null.
        int n = 0;
        int n2 = 0;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                default: {
                    continue;
                }
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    string2 = (String)this.stringAdapter.fromJson(reader);
                    n = 1;
                    break;
                }
                // This is the last case, so having no break simply ends the switch.
                case 1: {
                    string3 = (String)this.stringAdapter.fromJson(reader);
                    n2 = 1;
                }
            }
        }
        reader.endObject();
        // The transient cache fields stay null here until computeHost is called.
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
    public final void toJson(JsonWriter jsonWriter, AssociatedDomain associatedDomain) {
        // A null value is reported through Logger4.fail, and the method returns without writing
        // anything.
        if (associatedDomain == null) {
            Logger4.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        // Both keys are written on every call, in the same order as options.
        jsonWriter.beginObject();
        jsonWriter.name("scheme");
        this.stringAdapter.toJson(jsonWriter, associatedDomain.scheme);
        jsonWriter.name("host");
        this.stringAdapter.toJson(jsonWriter, associatedDomain.host);
        jsonWriter.endObject();
    }

    public final String toString() {
        // 38 is the length of the literal.
        return StringUtil.sized(38, "GeneratedJsonAdapter(AssociatedDomain)");
    }
}
