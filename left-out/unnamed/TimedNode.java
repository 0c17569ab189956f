/*
 * BaseNode subtype that holds a timestamp, an expired flag and a NodeLink, and passes its type to
 * BaseNode.
 */
package unnamed;

public final class TimedNode extends BaseNode {

    public long timestamp;
    public boolean expired;
    public NodeLink node;

    public TimedNode(int type) {
        super(type);
    }
}
