package unnamed;

/**
 * The outcome of an import.
 */
public final class ImportResult {
    /**
     * Null when the import succeeded; otherwise the text shown as the reason it failed.
     */
    public String message;
}
