/*
 * Boolean toggle callback whose behaviour is fixed by a type code given at construction. Type 0
 * forwards every toggle to a FilterState. Any other type updates one switch of the
 * PasswordGeneratorParam held by a GeneratorState and then refreshes that state.
 */
package unnamed;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.password.PasswordGeneratorParam;

public final class CheckedChangeListener implements BooleanCallback2 {
    public final int type;
    public final Object target;

    public CheckedChangeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onToggle(int viewId, boolean isChecked) {
        // The target must be the class its case expects, otherwise the cast throws
        // ClassCastException.
        switch (type) {
            case 0:
                ((FilterState) target).onToggle(viewId, isChecked);
                break;
            default:
                GeneratorState generatorState = (GeneratorState) target;
                PasswordGeneratorParam passwordGeneratorParam = (PasswordGeneratorParam) generatorState.param;
                // An unrecognised view id changes no flag, but refresh still runs below.
                if (viewId == R.id.button_number) {
                    passwordGeneratorParam.number = isChecked;
                } else if (viewId == R.id.button_upper_case) {
                    passwordGeneratorParam.upperCase = isChecked;
                } else if (viewId == R.id.button_symbol) {
                    passwordGeneratorParam.symbol = isChecked;
                }
                generatorState.refresh();
                break;
        }
    }
}
