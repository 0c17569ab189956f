package unnamed;

/**
 * The outcome of an import.
 */
public final class ImportResult {
    /**
     * Null when the import succeeded; otherwise the text shown as the reason it failed.
     */
    public String message;

    /**
     * Of the listed keys, how many replace a key of the vault with the same title and username.
     */
    public int overwriteCount;
    /**
     * Rows left out because the vault or an earlier row already holds the same key.
     */
    public int duplicateCount;
    /**
     * Rows left out because they cannot be read as a key: too few fields, or no password.
     */
    public int illegalCount;
    /**
     * The keys listed for import.
     */
    public int totalCount;
}
