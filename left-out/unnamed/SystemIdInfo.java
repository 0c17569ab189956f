/*
 * Immutable record that ties a work spec id and its generation to a system id, with equality,
 * hashing and a string form over all three fields.
 */
package unnamed;

public final class SystemIdInfo {
    public final int generation;
    public final int systemId;
    public final String workSpecId;

    public SystemIdInfo(String str, int i, int i2) {
        this.workSpecId = str;
        this.generation = i;
        this.systemId = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        // The generation separates entries that share a work spec id; two infos are equal only
        // when the id, generation and system id all match.
        if (!Integers.areEqual(this.workSpecId, systemIdInfo.workSpecId)) {
            return false;
        }
        if (this.generation != systemIdInfo.generation) {
            return false;
        }
        return this.systemId == systemIdInfo.systemId;
    }

    public final int hashCode() {
        // Combines the generation with the id's hash and then adds the system id's hash, so
        // objects that compare equal hash alike.
        return Integer.hashCode(this.systemId) + Formatter.mixHash(this.generation, this.workSpecId.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SystemIdInfo(workSpecId=");
        sb.append(this.workSpecId);
        sb.append(", generation=");
        sb.append(this.generation);
        sb.append(", systemId=");
        // The helper appends the system id and the closing parenthesis.
        return Formatter.appendLast(sb, this.systemId, ')');
    }
}
