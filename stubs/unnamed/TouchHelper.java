// Stand-in for androidx.recyclerview.selection's DefaultSelectionTracker (recyclerview-selection is
// not served by the registry this build uses), with the members the app calls: it holds the
// selected keys, redraws a changed row with the "Selection-Changed" payload, and tells its
// observers. Selecting by touch gestures is not part of it; the app selects on item clicks.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class TouchHelper extends ItemSelection {
    public static final String SELECTION_CHANGED = "Selection-Changed";

    public final SelectionState state = new SelectionState();
    public final RecyclerView.Adapter<?> adapter;
    public final ArrayList<Observer> observers = new ArrayList<>();

    /**
     * The adapter's keys are its positions.
     */
    public TouchHelper(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public boolean select(int key) {
        if (!state.ids.add(key)) {
            return false;
        }
        changed(key);
        return true;
    }

    public boolean deselect(int key) {
        if (!state.ids.remove(key)) {
            return false;
        }
        changed(key);
        return true;
    }

    public void setSelectionListener(Observer observer) {
        observers.add(observer);
    }

    private void changed(int key) {
        adapter.notifyItemChanged(key, SELECTION_CHANGED);
        notifyObservers();
    }

    private void notifyObservers() {
        for (Observer observer : observers) {
            observer.update();
        }
    }
}
