/*
 * A Runnable that calls resume on its GeneratorState when run. Kind 0 and every other kind lead to
 * the same call.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final GeneratorState target;

    public DelayedTask(GeneratorState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        GeneratorState gs = this.target;
    	switch (this.kind) {
    		case 0:
                gs.resume();
                return;
    		default:
                gs.resume();
                return;
    	}
    }
}
