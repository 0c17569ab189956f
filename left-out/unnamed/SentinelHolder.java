/*
 * Creating an instance runs HolderBase's constructor and then creates and drops a Bundle. Loading
 * the class creates and drops a Sentinel.
 */
package unnamed;

import android.os.Bundle;

public final class SentinelHolder extends HolderBase {
    static {
        new Sentinel(0);
    }

    public SentinelHolder() {
        super();
        new Bundle();
    }

    public static final class Sentinel {
        public Sentinel(int marker) {
            this();
        }

        private Sentinel() {
        }
    }
}
