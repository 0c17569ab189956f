/*
 * Queued task that delivers one item notification to an ItemTracker when run, with the argument
 * string and a taskType saying which tracker handler gets it.
 */
package unnamed;

import java.util.List;

public final class CallbackRunnable implements QueuedTask {
    public final int taskType;

    public final String argument;

    public final ItemTracker target;

    public CallbackRunnable(ItemTracker itemTracker, String str, int i) {
        this.taskType = i;
        this.target = itemTracker;
        this.argument = str;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        String str = this.argument;
        ItemTracker itemTracker = this.target;
        // taskType 0 calls handleAdded and 1 calls handleChanged; any other value, negative ones
        // included, falls to the default branch and calls handleRemoved.
        switch (i) {
            case 0:
                List list = ItemTracker.DEFAULT_ITEMS;
                itemTracker.handleAdded(str);
                return;
            case 1:
                List list2 = ItemTracker.DEFAULT_ITEMS;
                itemTracker.handleChanged(str);
                return;
            default:
                List list3 = ItemTracker.DEFAULT_ITEMS;
                itemTracker.handleRemoved(str);
                return;
        }
    }
}
