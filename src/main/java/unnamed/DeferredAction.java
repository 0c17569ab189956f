package unnamed;

/**
 * Kind 9: after a key list load has settled, its letter index shows the letters of the new list.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final KeyListFragment fragment;

    public DeferredAction(int kind, KeyListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The view may be gone by the time this runs.
        if (fragment.getView() != null) {
            fragment.letterIndex.update();
        }
    }
}
