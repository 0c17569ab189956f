/*
 * Connects a value-change widget to the icon index of the InputItem held by a view holder. Kind 0
 * treats the holder as an InputItemEditor, and any other kind treats it as an InputIconHolder.
 * getValue and onValueChanged both go through the same InputItem.iconIndex, so the widget reads
 * the current icon and writes back the chosen one. After writing, the editor branch fires its icon
 * change notifier, while the icon-holder branch redraws the layout's start icon itself.
 */
package unnamed;

import app.dalsatix.passstore.model.bean.InputItem;

public final class InputValueListener implements ValueChangeListener2 {
    public final int kind;
    public final BaseViewHolder holder;

    public InputValueListener(BaseViewHolder baseViewHolder, int i) {
        this.kind = i;
        this.holder = baseViewHolder;
    }

    @Override // unnamed.ValueChangeListener2
    public final void onValueChanged(int i, int i2) {
        switch (this.kind) {
            case 0:
                InputItemEditor inputItemEditor = (InputItemEditor) this.holder;
                InputItem inputItem = inputItemEditor.inputItem;
                if (inputItem != null) {
                    inputItem.iconIndex = i2;
                    inputItemEditor.iconChangeNotifier.notifyChanged();
                    return;
                }
                return;
            default:
                // Any kind other than 0 lands here, so the holder must then be an InputIconHolder
                // or the cast throws.
                InputIconHolder inputIconHolder = (InputIconHolder) this.holder;
                InputItem inputItem2 = inputIconHolder.inputItem;
                if (inputItem2 != null) {
                    inputItem2.iconIndex = i2;
                    if (inputItem2 != null) {
                        inputIconHolder.inputLayout.setStartIconDrawable(InputIcons.getIcon(i2));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // unnamed.ValueChangeListener2
    public final Integer getValue() {
        switch (this.kind) {
            case 0:
                InputItem inputItem = ((InputItemEditor) this.holder).inputItem;
                if (inputItem != null) {
                    return Integer.valueOf(inputItem.iconIndex);
                }
                // Returns null rather than a default index when no item is bound.
                return null;
            default:
                InputItem inputItem2 = ((InputIconHolder) this.holder).inputItem;
                if (inputItem2 != null) {
                    return Integer.valueOf(inputItem2.iconIndex);
                }
                return null;
        }
    }
}
