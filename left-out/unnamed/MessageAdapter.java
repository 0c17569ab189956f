/*
 * BaseAdapter bound to a BaseSearchFragment, with one shared static EmptyAdapter.
 */
package unnamed;

public final class MessageAdapter extends BaseAdapter {
    public static final EmptyAdapter EMPTY_ADAPTER = new EmptyAdapter();

    public MessageAdapter(BaseSearchFragment baseSearchFragment) {
        super(baseSearchFragment);
    }
}
