/*
 * Wraps one CloudSyncAccount as an event value whose equality, hash and text all come from that
 * account, which may be null.
 */
package unnamed;

import app.cloudsync.core.model.CloudSyncAccount;

import kotlin.jvm.internal.Intrinsics;

public final class CloudSyncAccountEvent {

    public final CloudSyncAccount cloudSyncAccount;

    public CloudSyncAccountEvent(CloudSyncAccount cloudSyncAccount) {
        this.cloudSyncAccount = cloudSyncAccount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CloudSyncAccountEvent)) return false;

        CloudSyncAccountEvent that = (CloudSyncAccountEvent) o;

        // Intrinsics.areEqual handles a null account on either side, so two null-account events
        // are equal.
        if (!Intrinsics.areEqual(cloudSyncAccount, that.cloudSyncAccount)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null account hashes to zero, matching the null case in equals.
        return cloudSyncAccount == null ? 0 : cloudSyncAccount.hashCode();
    }

    @Override
    public final String toString() {
        return "CloudSyncAccountEvent(cloudSyncAccount=" + cloudSyncAccount + ")";
    }
}
