/*
 * Records SQL parameter bindings in typed slot arrays so they can be replayed onto another
 * SqlBinder, and keeps released instances in a shared pool keyed by slot capacity. Each bind call
 * stores a type code in bindTypes and puts the value in the array for that type, and bindTo later
 * walks slots 1 through bindCount and replays them. The sql field must be set before getSql or
 * createQuery, and bindCount must be set before bindTo.
 */
package unnamed;

import java.util.Iterator;
import java.util.TreeMap;

public final class PreparedStatementCache implements SqlQuerySource, SqlBinder {

    public static final CacheLock CACHE_LOCK = new CacheLock(0);
    /**
     * recycle reads and trims this pool while holding its monitor.
     */
    public static final TreeMap<Integer, PreparedStatementCache> statementPool = new TreeMap<>();

    public final int capacity;
    public final int[] bindTypes;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;
    public int bindCount;
    public volatile String sql;

    public PreparedStatementCache(int capacity) {
        this.capacity = capacity;
        // Each array has capacity + 1 slots because binding indices start at 1, which leaves index
        // 0 unused.
        this.bindTypes = new int[capacity + 1];
        this.longValues = new long[capacity + 1];
        this.doubleValues = new double[capacity + 1];
        this.stringValues = new String[capacity + 1];
        this.blobValues = new byte[capacity + 1][];
    }

    public final void recycle() {
        TreeMap<Integer, PreparedStatementCache> pool = statementPool;
        synchronized (pool) {
            pool.put(capacity, this);

            CACHE_LOCK.getClass();
            // Trimming starts only above 15 entries and then cuts the pool back to 10, dropping
            // the largest capacities first; with 16 entries, excess is 6 and the six highest keys
            // go. Putting an instance whose capacity is already a key replaces the pooled one.
            if (pool.size() <= 15) {
                return;
            }

            int excess = pool.size() - 10;
            Iterator<Integer> descending = pool.descendingKeySet().iterator();
            while (excess-- > 0) {
                descending.next();
                descending.remove();
            }
        }
        UnitValue unitValue = UnitValue.INSTANCE;
    }

    @Override
    public final void bindNull(int index) {
        bindTypes[index] = 1;
    }

    @Override
    public final void bindLong(int index, long value) {
        bindTypes[index] = 2;
        longValues[index] = value;
    }

    @Override
    public final void bindDouble(double value, int index) {
        bindTypes[index] = 3;
        doubleValues[index] = value;
    }

    @Override
    public final void bindString(int index, String value) {
        bindTypes[index] = 4;
        stringValues[index] = value;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        bindTypes[index] = 5;
        blobValues[index] = value;
    }

    @Override
    public final void close() {

    }

    @Override
    public final int getBindCount() {
        return bindCount;
    }

    @Override
    public final String getSql() {
        String value = sql;
        if (value != null) {
            return value;
        }
        // When sql is unset this raises the error, and null comes back only if that call returns.
        CoroutineErrors.raiseIllegalState("Required value was null.");
        return null;
    }

    @Override
    public final void bindTo(SqlBinder statement) {
        int bindCount = this.bindCount;
        if (1 > bindCount) {
            return;
        }
        int index = 1;
        while (true) {
            // Type codes 1 to 5 mean null, long, double, string and blob, and a slot left at 0 is
            // skipped.
            switch (bindTypes[index]) {
                case 1:
                    statement.bindNull(index);
                    break;
                case 2:
                    statement.bindLong(index, longValues[index]);
                    break;
                case 3:
                    statement.bindDouble(doubleValues[index], index);
                    break;
                case 4:
                    String str = stringValues[index];
                    // A string or blob slot that holds null reports an error and ends binding
                    // without replaying the remaining slots.
                    if (str == null) {
                        ErrorLogger.raiseError("Required value was null.");
                        return;
                    }
                    statement.bindString(index, str);
                    break;
                case 5:
                    byte[] blob = blobValues[index];
                    if (blob == null) {
                        ErrorLogger.raiseError("Required value was null.");
                        return;
                    }
                    statement.bindBlob(index, blob);
                    break;
            }
            if (index == bindCount) {
                return;
            }
            index++;
        }
    }

    public final SqlQuery createQuery() {
        return new SqlQuery(getSql(), new CaseInvoker(20, this));
    }
}
