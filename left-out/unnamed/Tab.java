/*
 * Contract for a tab that attaches to a Context and an ItemGroup. It accepts, removes and updates
 * GroupItem entries and saves or restores its state as a Parcelable.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface Tab {

    void attach(Context context, ItemGroup group);

    boolean canHandle(SubGroup subGroup);

    int getId();

    Parcelable saveState();

    void setEnabled(boolean enabled);

    boolean addItem(GroupItem item);

    boolean isEnabled();

    void restoreState(Parcelable state);

    void setListener(TabCallback callback);

    boolean removeItem(GroupItem item);

    void updateItem(ItemGroup group, boolean updateIco);

}
