/*
 * Checks whether a type is accessible and reads a value from a target object.
 */
package unnamed;

public interface ReflectionAccessor {

  boolean canAccess(Class type);

  Object readValue(Object target) throws IllegalAccessException;
}
