/*
 * Holds two Class objects and a Factory in final fields, each set once by the constructor.
 */
package unnamed;

public final class TypeBinding {
   public final Class<?> first;
   
   public final Class<?> second;
   
   public final Factory transformer;
   
   public TypeBinding(Class<?> first, Class<?> second, Factory transformer) {
      this.first = first;
      this.second = second;
      this.transformer = transformer;
   }
}
