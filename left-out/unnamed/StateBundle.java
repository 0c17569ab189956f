/*
 * Holds a StateHolder. Creator.restore takes the first non-null of two Bundles and copies every
 * entry into a frozen StateMap. When both Bundles are null it returns a fresh instance with empty
 * state.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class StateBundle {
    public static final Creator CREATOR = new Creator(0);
    public StateHolder state;

    public StateBundle() {
        new LinkedHashMap();
        this.state = new StateHolder(0);
    }

    // Leaves the state unset; the caller assigns it.
    public StateBundle(int i) {
    }

    public static final class Creator {

        public static StateBundle restore(Bundle bundle, Bundle persistentState) {
            if (bundle == null) {
                bundle = persistentState;
            }
            if (bundle == null) {
                return new StateBundle();
            }
            // Setting this class's loader lets Bundle.get unparcel app classes stored in the
            // bundle.
            bundle.setClassLoader(StateBundle.class.getClassLoader());
            StateMap values = new StateMap(bundle.size());
            for (String key : bundle.keySet()) {
                values.put(key, bundle.get(key));
            }
            StateMap frozen = values.freeze();
            StateBundle stateBundle = new StateBundle(0);
            new LinkedHashMap();
            stateBundle.state = new StateHolder(frozen);
            return stateBundle;
        }

        private Creator() {
        }

        /**
         * The int argument is ignored; this constructor only exposes the private one.
         */
        public Creator(int i) {
            this();
        }
    }
}
