package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Base factory for converters. Both lookups return null by default, meaning this factory cannot
 * handle the given type; subclasses override the ones they support.
 */
public abstract class ConverterFactory2 {
  /**
   * Returns a converter for values of {@code type}, given the annotations of the declaration and
   * the client, or null if this factory cannot handle {@code type}.
   */
  public BodyConverter resolveConverterWithAnnotations(
      Type type, Annotation[] annotations, RestClient client) {
    // All three arguments are ignored; subclasses that need the annotations or the client must
    // override this.
    return null;
  }

  /**
   * Returns a converter for values of {@code type}, or null if this factory cannot handle
   * {@code type}.
   */
  public BodyConverter resolveConverter(Type t) {
    // Returns null for every type unless overridden.
    return null;
  }
}
