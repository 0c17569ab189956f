package unnamed;

/**
 * Where each field of a key sits in another manager's CSV export, read from its header row. One
 * subclass a source knows that source's header names. An index of -1 means the column was not
 * found.
 */
public abstract class ColumnMapping {
    public int titleIndex = -1;
    public int urlIndex = -1;
    public int usernameIndex = -1;
    public int passwordIndex = -1;
    public int notesIndex = -1;
    public int otpIndex = -1;

    /**
     * Whether every column the source must have was found.
     */
    public abstract boolean isComplete();

    /**
     * Records that the header cell at index names one of the source's columns.
     */
    public abstract void setColumnIndex(int index, String header);
}
