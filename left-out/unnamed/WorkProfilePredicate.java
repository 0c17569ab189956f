/*
 * Tests a ResolveInfo through one of two WorkProfileUtil checks chosen at construction: mode 0
 * calls oO0OO00, and every other mode calls oO0OO0O.
 */
package unnamed;

import android.content.pm.ResolveInfo;

import com.microsoft.identity.common.internal.util.WorkProfileUtil;

import java.util.function.Predicate;

public final class WorkProfilePredicate implements Predicate {
    public final int mode;

    public WorkProfilePredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object object) {
        switch (mode) {
            case 0: return WorkProfileUtil.oO0OO00((ResolveInfo) object);
            default: return WorkProfileUtil.oO0OO0O((ResolveInfo) object);
        }
    }
}
