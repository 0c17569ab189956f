/*
 * Resolves an int by passing defaultValue to the source adapter's resolveItem, or by returning
 * defaultValue when no source is set; resolveValue and resolveInteger give the same result boxed.
 */
package unnamed;

public final class IntResolver extends Resolvers.ValueBase {
    
    public BaseAdapter source;
    public int defaultValue;

    @Override
    public final int resolveInt() {
        BaseAdapter value = this.source;
        int defaultVal = this.defaultValue;
        return value != null ? value.resolveItem(defaultVal) : defaultVal;
    }

    @Override
    public final Integer resolveValue() {
        return resolveInteger();
    }
    
    public final Integer resolveInteger() {
        BaseAdapter adapter = this.source;
        int value = this.defaultValue;
        return adapter != null ? adapter.resolveItem(value) : value;
    }
}
