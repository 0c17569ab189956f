/*
 * Links a spinner popup node to a spinner. On refresh it calls oO0Oo0 on the spinner's oO0o000O
 * with the spinner's text direction and alignment, but only while the internal popup's oO0OO00
 * returns false.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatSpinner;

public final class AutoCompleteDropDownAction extends BaseAction {

    public final SpinnerPopup spinnerPopup;
    public final AppCompatSpinner rect;

    public AutoCompleteDropDownAction(AppCompatSpinner spinner, AppCompatSpinner view, SpinnerPopup spinnerUi) {
        super(view);
        this.spinnerPopup = spinnerUi;
        this.rect = spinner;
    }

    @Override
    public final PopupNode getNode() {
        return spinnerPopup;
    }

    @Override
    public final boolean refreshDropDown() {
        AppCompatSpinner rect = this.rect;
        // The refresh result is true either way, whether or not the call was made.
        if (!rect.getInternalPopup().oO0OO00()) {
            rect.oO0o000O.oO0Oo0(rect.getTextDirection(), rect.getTextAlignment());
        }
        return true;
    }
}
