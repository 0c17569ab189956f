package unnamed;

/**
 * What a merge of a downloaded copy into the local vault did: rows the local vault took from the
 * copy, and rows only the local vault has (new, or changed later than the copy's).
 */
public final class FieldCollector {
    public int localChanges;
    public int cloudChanges;
}
