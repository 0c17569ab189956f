/*
 * Forwarding callback tied to an OverflowButton's presenter. Starting calls oO0Oo0() and reports
 * handled. Stopping reports unhandled while presenter.oO0o0o0 is set, and otherwise calls
 * oO0OO0Oo(). The popup comes from oO0o0Ooo when present, else null.
 */
package unnamed;

import androidx.appcompat.widget.ActionMenuPresenter;

public final class OverflowActionCallback extends ActionCallbackBase {
    public final OverflowButton owner;

    public OverflowActionCallback(OverflowButton owner, OverflowButton button) {
        super(button);
        this.owner = owner;
    }

    @Override
    public boolean onForwardingStarted() {
        owner.presenter.oO0Oo0();
        return true;
    }

    @Override
    public boolean onForwardingStopped() {
        ActionMenuPresenter presenter = owner.presenter;
        if (presenter.oO0o0o0 != null) {
            return false;
        } else {
            presenter.oO0OO0Oo();
            return true;
        }
    }

    @Override
    public ResultHolder getPopup() {
        return owner.presenter.oO0o0Ooo == null ? null : owner.presenter.oO0o0Ooo.getPopup();
    }
}
