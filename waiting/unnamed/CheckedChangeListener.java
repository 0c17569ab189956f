package unnamed;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.password.PasswordGeneratorParam;

/**
 * Routes toggles by type: 0 edits the filter options, and any other type edits the password
 * generator options.
 */
public final class CheckedChangeListener implements BooleanCallback2 {
    public final int type;
    public final Object target;

    public CheckedChangeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onToggle(int viewId, boolean isChecked) {
        switch (type) {
            case 0:
                FilterState filterState = (FilterState) target;
                FilterOptions filterOptions = filterState.options;
                // Only a check changes the filter, and unchecking is ignored.
                if (isChecked) {
                    if (viewId == R.id.btn_all) {
                        filterOptions.filterMode = null;
                    } else if (viewId == R.id.btn_category) {
                        int filterCategory = filterState.category;
                        // Categories 0 and 1 share the first mode and 2 uses the second. Any other
                        // category keeps the current mode but still triggers an update.
                        if (filterCategory == 0 || filterCategory == 1) {
                            ButtonGroup.INSTANCE.getClass();
                            filterOptions.filterMode = FilterMode.CATEGORY_FIRST;
                        } else if (filterCategory == 2) {
                            ButtonGroup.INSTANCE.getClass();
                            filterOptions.filterMode = FilterMode.CATEGORY_SECOND;
                        }
                    }
                    filterState.update(true);
                }
                break;
            default:
                GeneratorState generatorState = (GeneratorState) target;
                PasswordGeneratorParam passwordGeneratorParam = (PasswordGeneratorParam) generatorState.param;
                // Unrecognised view ids change no option but still refresh the generator.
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
