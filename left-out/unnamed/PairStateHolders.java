/*
 * Supplies a palette-and-shapes state object for composable code. A shared default is built once
 * at class load from the default palette and shapes. rememberPairState returns that default when
 * both inputs equal the defaults, and otherwise keeps one instance in the composer's slot table,
 * rebuilding it only when an input changes.
 */
package unnamed;

public abstract class PairStateHolders {

    /* ----------------------------------- Variable ----------------------------------- */

    public static final PairState defaultState;

    static {
        DefaultsHolder.INSTANCE.getClass();
        Palette palette = DefaultsHolder.palette;
        ShapeHolder.INSTANCE.getClass();
        ShapeSet shapes = DefaultShapes.shapes;
        defaultState = new PairState(palette, shapes);
    }

    /* ----------------------------------- Function ----------------------------------- */

    public static final PairState rememberPairState(Palette palette, ShapeSet shapeSet, SlotComposer composer, int i) {
        LocalKey localKey = CompositionLocals.localKey;
        DefaultsHolder.INSTANCE.getClass();
        if (Equality.areEqual(palette, DefaultsHolder.palette)) {
            ShapeHolder.INSTANCE.getClass();
            if (Equality.areEqual(shapeSet, DefaultShapes.shapes)) {
                composer.startGroup(-1073830487);
                composer.endGroup(false);
                return defaultState;
            }
        }
        composer.startGroup(-1073779616);
        // For the palette, (i & 0x6) == 4 forces a change, and (i & 0xe) ^ 6 above 4 asks the
        // composer. For example, i = 0 gives 6, so composer.changed(palette) runs, while i = 4
        // gives 2 and counts as changed directly. The shape set uses the same tests shifted by
        // four bits, and the non-short-circuit | lets both checks run.
        boolean changed = (((i & 0xe ^ 0x6) > 0x4 && composer.changed(palette)) || (i & 0x6) == 0x4)
                | (((i & 0x70 ^ 0x30) > 0x20 && composer.changed(shapeSet)) || (i & 0x30) == 0x20);
        Object value = composer.rememberedValue();
        // reuse the remembered state while neither input changed
        if (!changed) {
            // A slot still holding the composer's empty marker was never filled, so a new state is
            // built.
            if (value != ComposerCompanion.empty) {
                PairState cached = (PairState) value;
                composer.endGroup(false);
                return cached;
            }
        }
        PairState pairState = new PairState(palette, shapeSet);
        composer.updateRememberedValue(pairState);
        composer.endGroup(false);
        return pairState;
    }

}
