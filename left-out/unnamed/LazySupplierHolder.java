/*
 * Singleton supplier that returns one ConfigDefaults, built when the field is initialized and
 * wrapped in a memoized constant supplier.
 */
package unnamed;

public final class LazySupplierHolder implements ValueSupplier {
   public static final LazySupplierHolder INSTANCE = new LazySupplierHolder();
   public final ValueSupplier delegate = SupplierUtils.memoize(new ConstantSupplier(new ConfigDefaults()));

   @Override
   public final ConfigDefaults get() {
      return (ConfigDefaults)this.delegate.get();
   }
}
