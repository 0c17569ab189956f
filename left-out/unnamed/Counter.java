/*
 * Moves the count field of its target up or down by one. The kind fixed at construction picks the
 * target's type: kind 0 casts it to Composer and any other kind casts it to Tracker. A target of
 * the wrong type therefore throws ClassCastException.
 */
package unnamed;

public final class Counter {
    public final int kind;
    public final Object target;

    public Counter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((Composer) this.target).count--;
                return;
            default:
                ((Tracker) this.target).count--;
                return;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((Composer) this.target).count++;
                return;
            default:
                ((Tracker) this.target).count++;
                return;
        }
    }
}
