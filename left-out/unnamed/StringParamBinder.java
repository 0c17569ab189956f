/*
 * Adds one query parameter to an HttpRequestBuilder from a converted value, passing isRequired
 * along; a null value adds nothing.
 */
package unnamed;

public final class StringParamBinder extends ParamHandler {
    public final ValueConverter converter;
    public final boolean isRequired;

    public StringParamBinder(StandardConverters.StringValueConverter converter, boolean isRequired) {
        this.converter = converter;
        this.isRequired = isRequired;
    }

    @Override
    public final void apply(HttpRequestBuilder builder, Object obj) {
        if (obj == null) {
            return;
        }
        // The converter's result is cast to String, so a non-String result throws
        // ClassCastException.
        builder.addQueryParam((String) this.converter.convert(obj), null, this.isRequired);
    }

}
