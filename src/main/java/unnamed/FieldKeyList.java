package unnamed;

/**
 * The swipe-back of an activity: keys is the activity, appUtils its SwipeBackLayout.
 */
public final class FieldKeyList {
    public final int kind;
    public Object keys;
    public Object appUtils;

    public FieldKeyList(int kind) {
        this.kind = kind;
    }
}
