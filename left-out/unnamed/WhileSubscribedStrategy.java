/*
 * Sharing strategy whose instances all compare equal, with a constant hash to match, and a text
 * form built from a formatted subscription count.
 */
package unnamed;

public final class WhileSubscribedStrategy implements SharingStrategy {
    @Override
    public final boolean equals(Object other) {
        return other instanceof WhileSubscribedStrategy;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(0L) is 0, so the result is Long.hashCode(Long.MAX_VALUE), which is
        // Integer.MIN_VALUE.
        return Long.hashCode(Long.MAX_VALUE) + (Long.hashCode(0L) * 31);
    }

    @Override
    public final String toString() {
        SubscriptionCount binaryWhileSubscribed = new SubscriptionCount(2);
        SubscriptionCount count = FlowHelper.subscriptionCount(binaryWhileSubscribed);
        return Formatter.append(
                new StringBuilder("SharingStarted.WhileSubscribed("),
                FlowUtils.format(count, null, null, null, null, 63),
                ')'
        );
    }
}
