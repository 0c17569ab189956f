/*
 * Supplies the default creation extras and factory for building view models.
 */
package unnamed;

public interface HasDefaultViewModelProvider {
   ViewModelExtras getDefaultViewModelCreationExtras();

   ViewModelFactory getDefaultViewModelProviderFactory();
}
