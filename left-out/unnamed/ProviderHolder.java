package unnamed;

/**
 * Exposes LocalDefaults.INSTANCE as this provider type's DEFAULT value.
 */
public interface ProviderHolder extends Provider2 {
   public static final LocalDefaults DEFAULT = LocalDefaults.INSTANCE;
}
