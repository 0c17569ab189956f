/*
 * Builds one static key named EngineCapabilities whose descriptor pairs the raw Map class with,
 * where it can be built, the generic form Map of wildcard EngineCapability to Object.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class CapabilityRegistry {

  public static final TypedKey engineCapabilities;

  static {
    final ClassRef mapClass = TypeReflection.getClassRef(Map.class);
    // Stays null if building the generic form throws, so the descriptor then carries only the raw
    // class.
    TypeRef mapType = null;
    try {
      final TypeArg[] typeArgs = {
          TypeArgs.of(TypeReflection.typeOf(EngineCapability.class, TypeArg.WILDCARD)),
          TypeArgs.of(TypeReflection.typeOf(Object.class))
      };
      final ClassRef mapClassRef = TypeReflection.getClassRef(Map.class);
      final List<TypeArg> argList = Arrays.asList(typeArgs);
      mapType = new TypeRef(mapClassRef, argList, 2);
    } catch (Throwable ignored) {
      // Generic type details are optional; the raw class is used without them.
    }
    // Built after the try, so the key exists even when the generic type could not be made.
    engineCapabilities = new TypedKey("EngineCapabilities", new TypeDescriptor(mapClass, mapType));
    Collections.singleton(HttpTimeoutCapability.INSTANCE);
  }

}
