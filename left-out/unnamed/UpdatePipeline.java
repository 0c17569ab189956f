/*
 * Keeps a growable list of update nodes, runs them for a phase and drops nodes with nothing
 * pending.
 */
package unnamed;

public class UpdatePipeline {
    public final ArrayBuffer updates;
    public final ObjectPool pool;

    public UpdatePipeline() {
        // Starts with room for sixteen nodes and a pool sized ten.
        this.updates = new ArrayBuffer(new Node[16]);
        this.pool = new ObjectPool(10);
    }

    public boolean runUpdates(Context ctx, Input input, Phase phase, boolean suspending) {
        boolean running = false;

        ArrayBuffer updates = this.updates;
        Object[] nodes = updates.elements;
        int size = updates.size;
        for (int index = 0; index < size; index++) {
            // Dispatch is evaluated before the flag, so every node runs even after one has
            // reported true; the result is true if any did.
            if ((((Node) nodes[index]).dispatch(ctx, input, phase, suspending)) || running) {
                running = true;
            }
        }
        return running;
    }

    public void removeFinished(Phase phase) {
        ArrayBuffer updates = this.updates;

        // Walking backward keeps removeAt from shifting nodes not yet checked.
        for (int index = updates.size - 1; index > -1; index--) {
            if (((Node) updates.elements[index]).pending.size == 0) {
                updates.removeAt(index);
            }
        }
    }

}
