/*
 * BaseComponent subclass implementing ProviderHolder without adding any members of its own.
 */
package unnamed;

public final class PlaceholderComponent extends BaseComponent implements ProviderHolder {}
