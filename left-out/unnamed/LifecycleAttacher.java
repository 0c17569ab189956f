package unnamed;

/**
 * Lifecycle attachment handle that binds a key to the source of its StateBundle.
 * <p>
 * The observer removes itself on ON_DESTROY.
 */
public final class LifecycleAttacher
        implements LifecycleEventObserver, AutoCloseable {

    public boolean attached;
    public final String key;
    public final StateBundle target;

    public LifecycleAttacher(
            String key,
            StateBundle bundle
    ) {
        this.key = key;
        this.target = bundle;
    }

    /**
     * Does nothing. Detaching happens only through ON_DESTROY.
     */
    @Override
    public final void close() {
    }

    /**
     * Registers this observer and binds the key to the bundle's source.
     * A second call while still attached is reported instead.
     */
    public final void attach(
            LifecycleRegistrar registrar,
            Binder2 binder
    ) {
        // The flag stops the same observer from being registered twice. ON_DESTROY resets it, so
        // attach can run again afterwards.
        if (!attached) {
            attached = true;
            registrar.register(this);
            BindingSource mirror = target.binding.source;
            binder.bind(key, mirror);
        } else {
            CoroutineErrors.warn("Already attached to lifecycleOwner");
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        // Every event except ON_DESTROY is ignored.
        if (event == LifecycleEvent.ON_DESTROY) {
            attached = false;
            Lifecycle lifecycle = source.getLifecycle();
            lifecycle.removeObserver(this);
        }
    }
}
