/*
 * Reflection-based JSON bridge. readValue walks a value's class and each superclass up to Object,
 * converts every non-null field value and collects it by field name. deserialize builds an
 * instance of the target class and fills each field whose name appears in the JSON object, parsing
 * it against the field's generic type. canAccess accepts every class.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.TreeMap;

import org.json.alipay.JSONException;

public class ReflectJsonAdapter implements JsonSerializer, ReflectionAccessor {
    @Override
    public final Object readValue(Object value) throws IllegalAccessException {
        // A TreeMap keeps keys sorted by field name. Subclass fields are visited first, so a
        // superclass field with the same name overwrites the subclass entry.
        TreeMap map = new TreeMap();
        Class<?> aClass = value.getClass();
        Field[] declaredFields = aClass.getDeclaredFields();
        // If the value is a plain Object, the loop never runs and an empty map is returned.
        while (!aClass.equals(Object.class)) {
            if (declaredFields != null && declaredFields.length > 0) {
                for (Field field : declaredFields) {
                    Object emptyJsonObject = null;
                    // Skips the synthetic reference an inner class keeps to its enclosing
                    // instance, so the outer object is not serialized.
                    if (field != null && !"this$0".equals(field.getName())) {
                        boolean isAccessible = field.isAccessible();
                        field.setAccessible(true);
                        emptyJsonObject = field.get(value);
                        if (emptyJsonObject != null) {
                            field.setAccessible(isAccessible);
                            emptyJsonObject = ValueConverters.convert(emptyJsonObject);
                        }
                    }
                    // Fields whose value is null, and the skipped field, are left out of the map.
                    if (emptyJsonObject != null) {
                        map.put(field.getName(), emptyJsonObject);
                    }
                }
            }
            aClass = aClass.getSuperclass();
            declaredFields = aClass.getDeclaredFields();
        }
        return map;
    }

    @Override
    public final boolean canAccess(Class clz) {
        return true;
    }

    @Override
    public final Object deserialize(Object raw, Type targetType) throws IllegalAccessException, InstantiationException, JSONException {
        // Only that exact JSON object class is accepted; because the check uses equals, a subclass
        // also returns null.
        if (!raw.getClass().equals(org.json.alipay.b.class)) {
            return null;
        }
        org.json.alipay.b jsonObject = (org.json.alipay.b) raw;
        Class clz = (Class) targetType;
        // Needs an accessible no-argument constructor; otherwise newInstance throws.
        Object newInstance = clz.newInstance();
        while (!clz.equals(Object.class)) {
            Field[] declaredFields = clz.getDeclaredFields();
            if (declaredFields != null && declaredFields.length > 0) {
                for (Field field : declaredFields) {
                    String name = field.getName();
                    Type genericType = field.getGenericType();
                    // Fields whose names are missing from the JSON keep the values the constructor
                    // gave them.
                    if (jsonObject.b(name)) {
                        field.setAccessible(true);
                        field.set(newInstance, ReflectValueParser.parse(jsonObject.a(name), genericType));
                    }
                }
            }
            // Superclass fields are filled as well, so a name shared across levels is set on each
            // level.
            clz = clz.getSuperclass();
        }
        return newInstance;
    }
}
