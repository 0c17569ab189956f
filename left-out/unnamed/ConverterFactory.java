/*
 * Builds a decoder for a Java type from boolean switches: readFrom puts a RawDecoder over the
 * reader, then returns the first decoder picked by rawJson, useList, useMap or useObject in that
 * order, falling back to the possibly wrapped raw decoder.
 */
package unnamed;

import java.lang.reflect.Type;

public final class ConverterFactory implements ValueConverter {
    public final Type javaType;
    public final boolean wrapNullable;
    public final boolean wrapNonNull;
    public final boolean rawJson;
    public final boolean useList;
    public final boolean useMap;
    public final boolean useObject;

    public ConverterFactory(Type javaType, boolean wrapNullable, boolean wrapNonNull, boolean rawJson, boolean useList, boolean useMap, boolean useObject) {
        this.javaType = javaType;
        this.wrapNullable = wrapNullable;
        this.wrapNonNull = wrapNonNull;
        this.rawJson = rawJson;
        this.useList = useList;
        this.useMap = useMap;
        this.useObject = useObject;
    }

    @Override public final Type getType() { return javaType; }

    @Override public final Object readFrom(ReadSource reader) {
        Decoder decoder = new RawDecoder(0, reader);
        // wrapNullable wins over wrapNonNull; the wrapper reaches the caller only through
        // ListDecoder or the fallback, e.g. wrapNullable with useList gives ListDecoder(0,
        // DecoderWrapper(raw, 1)).
        if (wrapNullable) decoder = new DecoderWrapper(decoder, 1);
        else if (wrapNonNull) decoder = new DecoderWrapper(decoder, 0);
        if (rawJson) return new RawJsonDecoder();
        if (useList) return new ListDecoder(0, decoder);
        if (useMap) return new MapDecoder();
        if (useObject) return new ObjectDecoder();
        return decoder;
    }
}
