package unnamed;

/**
 * Identifies a character encoding.
 *
 */
public final class EncodingId {
    public final String name;

    /**
     * Constructs a new encoding with the given name.
     *
     * @param name name of the new encoding
     */
    public EncodingId(String name) {
        // A null name never gets stored. If Logger4.fail returns, "throw null" raises a
        // NullPointerException.
        if (name == null) {
            Logger4.fail("name is null");
            throw null;
        }
        this.name = name;

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EncodingId)) return false;

        EncodingId codec = (EncodingId) obj;
        return name.equals(codec.name);
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes, so this stays consistent with equals.
        return name.hashCode() ^ 1000003;
    }

    /**
     * Returns debug information about this encoding.
     *
     * @return debug information about this encoding
     */
    @Override
    public String toString() {
        // For example, the name UTF-8 gives Encoding{name="UTF-8"}.
        return StringBuilderUtils.concat(new StringBuilder("Encoding{name=\""), name, "\"}");
    }

}
