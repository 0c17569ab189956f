/*
 * Converts a value by trying a fixed list of adapters in order. The first adapter that supports
 * the object's runtime class and returns a non-null value supplies the result. If none does, the
 * class is reported to ErrorHandler and null is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 将对象交给第一个支持其类型的转换器转换
 */
public abstract class ValueConverters {


    public static final ArrayList CONVERTERS = new ArrayList();

    static {
        CONVERTERS.add(new PrimitiveJsonAdapter());
        CONVERTERS.add(new StringJsonAdapter());
        CONVERTERS.add(new CollectionJsonAdapter());
        CONVERTERS.add(new MapJsonAdapter());
        CONVERTERS.add(new ArrayJsonAdapter());
        CONVERTERS.add(new DateJsonAdapter());
        CONVERTERS.add(new ReflectJsonAdapter());
    }

    public static Object convert(Object obj) throws IllegalAccessException {
        // A null input returns null at once and is not reported.
        if (obj == null) return null;
        Class<?> clazzType = obj.getClass();
        Object value = null;
        Iterator it = CONVERTERS.iterator();
        while (it.hasNext()) {
            ValueAdapter adapter = (ValueAdapter) it.next();
            if (adapter.supports(clazzType)) {
                value = adapter.readValue(obj);
                // A supporting adapter that yields null does not end the search, so the next
                // supporting adapter is tried.
                if (value != null) {
                    return value;
                }
            }
        }
        ErrorHandler.handleWithPrefix(clazzType, "Unsupported Class : ");
        return null;
    }

}
