/*
 * Pairs an input flow source with a SystemIdInfoDao as a SourceTuple and only stores the two
 * references it is given.
 */
package unnamed;

public final class SourcePair implements SourceTuple {
    public final FlowSource inputFlow;
    public final SystemIdInfoDao outputState;

    public SourcePair(FlowSource flowSource, SystemIdInfoDao systemIdInfoDao) {
        this.inputFlow = flowSource;
        this.outputState = systemIdInfoDao;
    }
}
