/*
 * Keeps a group of Disposable objects and disposes them together. A volatile disposed flag is
 * checked once without a lock and again inside synchronized(this), so calls on an already-disposed
 * group return without locking. add, remove and delete change the DisposableSet under the lock.
 * dispose and clear detach the whole set under the lock and then hand it to disposeAll. After
 * dispose, add disposes each new argument at once, while remove and delete return false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableGroup {
    /**
     * Created on the first add and set back to null by dispose and clear, so null also means
     * empty.
     */
    public DisposableSet disposables;
    public volatile boolean disposed;

    /**
     * Every slot of the keys array is visited, and empty slots fail the instanceof test. A failure
     * in one dispose does not stop the rest. After the loop, a single collected failure is
     * rethrown through ExceptionWrapper.wrap, and two or more are thrown together as
     * MultipleErrorsException.
     */
    public static void disposeAll(DisposableSet disposables) {
        if (disposables != null) {
            Object[] array = disposables.keys;
            List list = null;
            for (int i = 0; i < array.length; i++) {
                Object obj = array[i];
                if (obj instanceof Disposable) {
                    try {
                        ((Disposable) obj).dispose();
                    } catch (Throwable th) {
                        // Each throwable goes to FatalErrors.throwIfFatal before it is kept, so
                        // that call can end the loop early.
                        FatalErrors.throwIfFatal(th);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(th);
                    }
                }
            }
            if (list != null) {
                if (list.size() == 1) {
                    throw ExceptionWrapper.wrap((Throwable) list.get(0));
                }
                throw new MultipleErrorsException(list);
            }
        }
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        DisposableSet set;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = this.disposables;
            this.disposables = null;
        }
        // Runs after the monitor is released, so the members' own dispose code does not run while
        // this lock is held.
        disposeAll(set);
    }

    @Override // unnamed.DisposableGroup
    public final boolean add(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    DisposableSet set = this.disposables;
                    if (set == null) {
                        set = new DisposableSet();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the group is already disposed: the argument is disposed here and the caller
        // gets false.
        disposable.dispose();
        return false;
    }

    @Override // unnamed.DisposableGroup
    public final boolean delete(Disposable disposable) {
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override // unnamed.DisposableGroup
    public final boolean remove(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            DisposableSet set = this.disposables;
            if (set != null) {
                Object[] objArr = set.keys;
                int i = set.mask;
                // Multiplies the hash by a constant, folds its high 16 bits into the low ones, and
                // masks the result to a slot index. For example, mask 15 means a 16-slot table.
                int hashCode = disposable.hashCode() * (-1640531527);
                int i2 = (i & (hashCode ^ (hashCode >>> 16))) & i;
                Object obj = objArr[i2];
                if (obj != null) {
                    if (obj.equals(disposable)) {
                        set.removeEntry(i2, i, objArr);
                        return true;
                    }
                    while (true) {
                        // Linear probing with wrap-around: from slot 15 with mask 15, the next
                        // probe is (15 + 1) & 15 = 0. An empty slot ends the chain, which means
                        // the disposable is not in the set.
                        i2 = (i2 + 1) & i;
                        Object obj2 = objArr[i2];
                        if (obj2 != null) {
                            if (obj2.equals(disposable)) {
                                break;
                            }
                        } else {
                            return false;
                        }
                    }
                    set.removeEntry(i2, i, objArr);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Unlike dispose, this leaves disposed false, so later adds still succeed.
     */
    public final void clear() {
        DisposableSet set;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            set = this.disposables;
            this.disposables = null;
        }
        disposeAll(set);
    }
}
