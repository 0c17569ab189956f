/*
 * Provider type whose DEFAULT_FACTORY constant is the one from ProviderDefaults.
 */
package unnamed;

public interface DefaultedProvider extends BaseProvider {
   ProviderDefaults DEFAULT_FACTORY = ProviderDefaults.DEFAULT_FACTORY;
}
