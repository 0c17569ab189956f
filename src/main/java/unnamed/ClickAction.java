package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import toolkit.module.preference.AnimateListPreference;
import toolkit.module.preference.AnimatePreference;
import toolkit.module.preference.AnimateSwitchPreference;

/**
 * One callback class for several call sites; the kind picks what invoke does with the target.
 * Kinds 3, 4 and 5 bind an animated preference's row again after its animator changed. Kind 26
 * ends a sign-in once its flow is done.
 */
public final class ClickAction implements Function0 {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 3:
                ((AnimateListPreference) this.target).refresh();
                break;
            case 4:
                ((AnimatePreference) this.target).refresh();
                break;
            case 5:
                ((AnimateSwitchPreference) this.target).refresh();
                break;
            case 26:
                ((OAuthController) this.target).finish();
                break;
            default:
                throw new IllegalStateException("ClickAction kind " + this.kind + " has no action");
        }
        return Unit.INSTANCE;
    }
}
