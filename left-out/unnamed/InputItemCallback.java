/*
 * Adapts three input callbacks to one of two receivers chosen by kind. For an InputPanel target
 * each callback is packed into a new InputItem and handed to InputPanel.onInput. The item's type
 * tells range, text and selection events apart.
 */
package unnamed;

import app.dalsatix.passstore.model.bean.InputItem;

import java.util.ArrayList;

/**
 * kind 0 forwards to a PopupFragment (which takes the three calls itself), any other kind to an
 * InputPanel; target must be that type or the cast throws.
 */
public final class InputItemCallback implements ValueChangeListener2 {
    public final int kind;
    public final Object target;

    public InputItemCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRangeChanged(int type, int value) {
        switch (this.kind) {
            case 0:
                ((PopupFragment) this.target).onRangeChanged(type, value);
                return;
            default:
                // Range changes pass the caller's type and value through unchanged.
                InputItem inputItem2 = new InputItem();
                inputItem2.type = type;
                inputItem2.value = value;
                InputPanel.onInput((InputPanel) this.target, inputItem2);
                return;
        }
    }

    @Override
    public final void onTextEntered(String str) {
        switch (this.kind) {
            case 0:
                ((PopupFragment) this.target).onTextEntered(str);
                return;
            default:
                // Text input is tagged with the fixed type 1 and value 10 and carries the string
                // in text.
                InputItem inputItem2 = new InputItem();
                inputItem2.type = 1;
                inputItem2.value = 10;
                inputItem2.text = str;
                InputPanel.onInput((InputPanel) this.target, inputItem2);
                return;
        }
    }

    @Override
    public final void onItemsSelected(ArrayList arrayList) {
        switch (this.kind) {
            case 0:
                ((PopupFragment) this.target).onItemsSelected(arrayList);
                return;
            default:
                // Selections use type 2 and store the caller's list reference directly, so later
                // changes to that list show through the item.
                InputItem inputItem2 = new InputItem();
                inputItem2.type = 2;
                inputItem2.items = arrayList;
                InputPanel.onInput((InputPanel) this.target, inputItem2);
                return;
        }
    }
}
