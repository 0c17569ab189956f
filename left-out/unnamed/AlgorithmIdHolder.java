/*
 * A singleton provider whose getAlgorithmId always returns the same fixed dotted identifier
 * string.
 */
package unnamed;

public final class AlgorithmIdHolder implements AlgorithmIdProvider {

    public static final AlgorithmIdHolder instance = new AlgorithmIdHolder();

    @Override
    public final String getAlgorithmId() {
        AlgorithmIdsCompanion ids = AlgorithmIds.Companion;
        return "1.2.840.113549.1.1.1";
    }

    private AlgorithmIdHolder() {
    }

}
