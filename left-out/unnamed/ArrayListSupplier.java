/*
 * Enum singleton whose apply (which ignores its argument) and get each return a new empty
 * ArrayList.
 */
package unnamed;

import java.util.ArrayList;

/**
 * singleton mode(enum)
 */
public enum ArrayListSupplier implements MapFunction, InstanceSupplier {
  INSTANCE;

  @Override
  public final Object apply(Object t) {
    return new ArrayList();
  }

  @Override
  public final Object get() {
    return new ArrayList();
  }
}
