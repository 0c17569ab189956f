/*
 * Coordinates two load requests under one lock: a primary (mFull) that begin() starts, and a
 * second one (mThumb) that starts only after the primary fails. Every state field is read and
 * written inside synchronized(mLock). The parent coordinator, when there is one, is consulted
 * before images are set or status is reported. It is told of successes, and of a failure only when
 * the second request fails. Both requests must be assigned to their public fields before any call,
 * since the methods call them directly.
 */
package unnamed;

public final class CompositeRequest implements LoadCoordinator, LoadRequest {
    public volatile LoadRequest mFull;
    // State codes: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed.
    public int mFullState;
    /**
     * Guards both state fields. It is supplied by the caller, so it may be shared with other
     * objects.
     */
    public final Object mLock;
    public final LoadCoordinator mParent;
    public volatile LoadRequest mThumb;
    /**
     * Uses the same codes as mFullState, but for the fallback request.
     */
    public int mThumbState;

    public CompositeRequest(Object lock, LoadCoordinator parent) {
        // Both requests start as cleared (3), so isCleared() is true until begin() or a primary
        // failure starts one.
        this.mFullState = 3;
        this.mThumbState = 3;
        this.mLock = lock;
        this.mParent = parent;
    }

    @Override
    public void pause() {
        // Only running requests are paused. A succeeded, failed or cleared one keeps its state.
        synchronized (this.mLock) {
            if (this.mFullState == 1) {
                this.mFullState = 2;
                this.mFull.pause();
            }
            if (this.mThumbState == 1) {
                this.mThumbState = 2;
                this.mThumb.pause();
            }
        }
    }

    @Override
    public void clear() {
        synchronized (this.mLock) {
            // The primary is cleared unconditionally, even when it is already at 3. The fallback
            // is cleared only when it is not already cleared.
            this.mFullState = 3;
            this.mFull.clear();
            if (this.mThumbState != 3) {
                this.mThumbState = 3;
                this.mThumb.clear();
            }
        }
    }

    @Override
    public boolean isRunning() {
        boolean z;
        synchronized (this.mLock) {
            // True while either request is at 1. For example, a primary at 5 with its fallback at
            // 1 counts as running.
            z = this.mFullState == 1 || this.mThumbState == 1;
        }
        return z;
    }

    @Override
    public boolean isComplete() {
        boolean z;
        synchronized (this.mLock) {
            // A success of either request counts, so a fallback that succeeded after the primary
            // failed makes the whole composite complete.
            z = this.mFullState == 4 || this.mThumbState == 4;
        }
        return z;
    }

    @Override
    public boolean isCleared() {
        boolean z;
        synchronized (this.mLock) {
            // Both requests must be at 3. One paused or finished request makes this false.
            z = this.mFullState == 3 && this.mThumbState == 3;
        }
        return z;
    }

    @Override
    public boolean isEquivalentTo(LoadRequest other) {
        // Equivalent only to another composite whose primaries and fallbacks are each equivalent.
        // This check takes no lock.
        if (!(other instanceof CompositeRequest)) {
            return false;
        }
        CompositeRequest compositeRequest = (CompositeRequest) other;
        return this.mFull.isEquivalentTo(compositeRequest.mFull) && this.mThumb.isEquivalentTo(compositeRequest.mThumb);
    }

    @Override
    public void begin() {
        synchronized (this.mLock) {
            // Starts only the primary. The fallback waits for onRequestFailed. A repeated begin()
            // while the primary is running does nothing.
            if (this.mFullState != 1) {
                this.mFullState = 1;
                this.mFull.begin();
            }
        }
    }

    @Override
    public LoadCoordinator getRoot() {
        LoadCoordinator requestCoordinator;
        synchronized (this.mLock) {
            LoadCoordinator requestCoordinator2 = this.mParent;
            // With no parent this composite is its own root. Otherwise the parent's root is
            // returned.
            requestCoordinator = requestCoordinator2 != null ? requestCoordinator2.getRoot() : this;
        }
        return requestCoordinator;
    }

    /**
     * Only the primary may set an image, or the fallback once the primary has failed, and only if
     * the parent allows it.
     */
    @Override
    public boolean canSetImage(LoadRequest request) {
        boolean z;
        synchronized (this.mLock) {
            LoadCoordinator requestCoordinator = this.mParent;
            // For example, a call for mThumb returns false while mFullState is 1 and returns true
            // once it is 5, provided the parent agrees.
            if ((requestCoordinator == null || requestCoordinator.canSetImage(this)) && (request.equals(this.mFull) || (this.mFullState == 5 && request.equals(this.mThumb)))) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean canNotifyStatusChanged(LoadRequest request) {
        boolean z = false;
        boolean z2;
        synchronized (this.mLock) {
            LoadCoordinator requestCoordinator = this.mParent;
            if (requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this)) {
                // Before the primary fails, only the primary may report. Afterwards only the
                // fallback may report, and only once it is at 4 or 5, so a running fallback stays
                // silent.
                if (this.mFullState != 5) {
                    z2 = request.equals(this.mFull);
                } else {
                    if (request.equals(this.mThumb)) {
                        int i = this.mThumbState;
                        if (i == 4 || i == 5) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                    } else {
                        z2 = false;
                    }
                }
                if (z2) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public boolean canNotifyRequestChanged(LoadRequest request) {
        boolean z;
        synchronized (this.mLock) {
            LoadCoordinator requestCoordinator = this.mParent;
            // Depends only on the parent. With no parent, any request may notify.
            z = requestCoordinator == null || requestCoordinator.canNotifyRequestChanged(this);
        }
        return z;
    }

    @Override
    public boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.mLock) {
            // Not short-circuited by state: a cleared request is still asked.
            z = this.mFull.isAnyResourceSet() || this.mThumb.isAnyResourceSet();
        }
        return z;
    }

    @Override
    public void onRequestFailed(LoadRequest request) {
        synchronized (this.mLock) {
            // A fallback failure ends the chain. It is marked 5 and passed to the parent as this
            // composite's failure.
            if (request.equals(this.mThumb)) {
                this.mThumbState = 5;
                LoadCoordinator requestCoordinator = this.mParent;
                if (requestCoordinator != null) {
                    requestCoordinator.onRequestFailed(this);
                    return;
                }
                return;
            }
            // The first request failed, so the second one is started.
            this.mFullState = 5;
            // Any request other than the fallback is treated as the primary. Its failure is not
            // reported upward. The check keeps an already running fallback from being started
            // twice.
            if (this.mThumbState != 1) {
                this.mThumbState = 1;
                this.mThumb.begin();
            }
        }
    }

    @Override
    public void onRequestSuccess(LoadRequest request) {
        synchronized (this.mLock) {
            // A success from either request sets that request's state to 4 and reaches the parent
            // as this composite's success. An unmatched request changes no state but still
            // notifies the parent.
            if (request.equals(this.mFull)) {
                this.mFullState = 4;
            } else if (request.equals(this.mThumb)) {
                this.mThumbState = 4;
            }
            LoadCoordinator requestCoordinator = this.mParent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestSuccess(this);
            }
        }
    }
}
