package unnamed;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The subscriptions a screen made, dropped when it is destroyed.
 */
public final class DisposableHolder {
    public Object host;
    public CompositeDisposable disposables;
}
