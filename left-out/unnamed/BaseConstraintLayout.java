/*
 * Abstract ConstraintLayout base built with a null Context, plus a zero DEFAULT_STATE constant.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {

    protected BaseConstraintLayout() {
        super(null);
    }

    public static final int DEFAULT_STATE = 0;

}
