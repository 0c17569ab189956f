/*
 * Function2 that holds one of two composable render calls until it is invoked with a Composer and
 * an Integer. The constructor chosen sets mode: the first stores a Modifier, Alignment,
 * Arrangement, Padding and FocusState for FocusableColumn.render, and the second stores function
 * and ProcessorInterface arguments for FocusableBox.render. Both modes share the five dependency
 * fields, which are typed Object. invoke casts them back by mode, so each field must keep the type
 * its constructor gave it or a ClassCastException follows.
 */
package unnamed;

public final class FocusActionInvoker implements Function2 {
    /**
     * In mode 0 these bits are OR-ed with 1 before adjustment, while in mode 1 they go unchanged
     * as the first render argument.
     */
    public final int flags;

    public final Object dependencyA;
    public final ComposableContent config;

    public final Object dependencyB;

    public final Object dependencyC;

    public final Object dependencyD;

    public final Object dependencyE;
    public final int mode;

    public FocusActionInvoker(Modifier dependencyA, Alignment dependencyB, Arrangement dependencyC, Padding dependencyD, FocusState dependencyE, ComposableContent config, int flags) {
        this.mode = 0;
        this.dependencyA = dependencyA;
        this.dependencyB = dependencyB;
        this.dependencyC = dependencyC;
        this.dependencyD = dependencyD;
        this.dependencyE = dependencyE;
        this.config = config;
        this.flags = flags;
    }

    public FocusActionInvoker(int flags, Function2 dependencyA, ComposableContent config, Function2 dependencyB, Function2 dependencyC, ProcessorInterface dependencyD, Function2 dependencyE, int i) {
        this.mode = 1;
        this.flags = flags;
        this.dependencyA = dependencyA;
        this.config = config;
        this.dependencyB = dependencyB;
        this.dependencyC = dependencyC;
        this.dependencyD = dependencyD;
        this.dependencyE = dependencyE;
    }

    @Override
    public final Object invoke(Object dependencyASrc, Object finalFlagsSrc) {
        switch (this.mode) {
            case 0: {
                Modifier modifierAlpha = (Modifier) this.dependencyA;
                Alignment alignment = (Alignment) this.dependencyB;
                Arrangement dependencyC = (Arrangement) this.dependencyC;
                Padding dependencyD = (Padding) this.dependencyD;
                FocusState dependencyE = (FocusState) this.dependencyE;
                Composer composer = (Composer) dependencyASrc;
                ((Integer) finalFlagsSrc).getClass();
                // Example: flags 4 becomes 5 before ClampKt.adjustFlags sees it.
                int finalFlags = ClampKt.adjustFlags(this.flags | 1);

                FocusableColumn.render(modifierAlpha, alignment, dependencyC, dependencyD, dependencyE, config, composer, finalFlags);

                return UnitValue.INSTANCE;
            }
            default: {
                Function2 dependencyA = (Function2) this.dependencyA;
                Function2 dependencyB = (Function2) this.dependencyB;
                Function2 dependencyC = (Function2) this.dependencyC;
                ProcessorInterface dependencyD = (ProcessorInterface) this.dependencyD;
                Function2 dependencyE = (Function2) this.dependencyE;
                Composer composer = (Composer) dependencyASrc;

                ((Integer) finalFlagsSrc).getClass();
                // Here the adjusted value comes from the constant 1, while this.flags goes to
                // FocusableBox.render unchanged.
                int finalFlags = ClampKt.adjustFlags(1);

                FocusableBox.render(this.flags, dependencyA, config, dependencyB, dependencyC, dependencyD, dependencyE, composer, finalFlags);

                return UnitValue.INSTANCE;
            }
        }
    }


}
