/*
 * Contract for turning a serialized element into an object of a requested type, with a context
 * passed in.
 */
package unnamed;

import java.lang.reflect.Type;

public interface Deserializer {
    Object deserialize(SerializedElement element, Type type, DeserializationContext context);
}
