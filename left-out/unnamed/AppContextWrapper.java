/*
 * Bundles the shared loading components passed to its constructor onto a ContextWrapper built over
 * the given context's application context. Every field except callback is fixed at construction.
 * The registry is the one component not stored as given: it is wrapped in a LazyValue and read
 * through getRegistry.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

/**
 * Context wrapper over the application context that holds shared components.
 */
public final class AppContextWrapper extends ContextWrapper {

  public static final DefaultOptions DEFAULT_OPTIONS = new DefaultOptions();

  public final CacheStore memoryCache;
  public final List modules;
  public final Map factories;
  public final ByteArrayPool arrayPool;
  public final LazyValue registryLazy;
  public final OptionsFactory optionsFactory;
  public final TransitionFactory transitionFactory;
  public final LoadEngine engine;
  public final int logLevel;
  /**
   * Only mutable field; the constructor never sets it, so it stays null until assigned.
   */
  public ContextCallback callback;

  public AppContextWrapper(
      Context context,
      ByteArrayPool arrayPool,
      RegistrySupplier registry,
      CacheStore memoryCache,
      LoadEngine engine,
      Map factories,
      List modules,
      TransitionFactory transitionFactory,
      OptionsFactory optionsFactory,
      int logLevel) {
    // The wrapper is based on the application context rather than the passed context, so holding
    // this object does not keep the passed context reachable.
    super(context.getApplicationContext());
    this.arrayPool = arrayPool;
    this.memoryCache = memoryCache;
    this.engine = engine;
    this.modules = modules;
    this.factories = factories;
    this.transitionFactory = transitionFactory;
    this.optionsFactory = optionsFactory;
    this.logLevel = logLevel;
    this.registryLazy = new LazyValue(registry);
  }

  public ComponentRegistry getRegistry() {
    // The cast is checked only at run time, so a registry supplier yielding another type fails
    // here with ClassCastException.
    return (ComponentRegistry) registryLazy.get();
  }
}
