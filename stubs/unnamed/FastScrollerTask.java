// Stand-in for a runnable of the L4Digital FastScroll library (not served by the registry this
// build uses): kind 1, posted once the scroller is attached, puts the handle where the list is.
package unnamed;

public final class FastScrollerTask implements Runnable {
    public final FastScroller scroller;
    public final int kind;

    public FastScrollerTask(FastScroller scroller, int kind) {
        this.scroller = scroller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            scroller.updateHandle();
        }
    }
}
