/*
 * Packs four composable bodies into one Function2, chosen by kind, with capture holding the data
 * each body needs. Three of them build a layout node the same way. They check whether the group
 * must run, then compute a measure policy, the current key hash, the local map and the
 * materialized modifier. They start a reusable node, create or reuse it, write those four values
 * into it, run the child content and close the node. Kind 2 instead opens a replace group, reads a
 * string resource and returns that string rather than Unit.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import app.dalsatix.passstore.R;

public final class ComposableLambdas implements Function2 {
    /**
     * Branch selector: 0 is the dialog box, 1 the column, 2 the string lookup, and every other
     * value the row.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: DialogBoxParams for 0, ComposableBody for 1,
     * StringResource for 2 and RowContent otherwise, or the cast in that branch throws
     * ClassCastException.
     */
    public final Object capture;

    public ComposableLambdas(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object capture = this.capture;
        switch (kind) {
            case 0: {
                // Dialog box: width limited to the dialog bounds, pane title set from resources
                Composer composer = (Composer) first;
                int flags = ((Number) second).intValue();
                DialogBoxParams params = (DialogBoxParams) capture;
                // The second argument is false only when the low two flag bits equal 2. For
                // example, flags 6 gives 6 & 3 = 2, so the composer may skip, while flags 0, 1 or
                // 3 give true.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The configuration value is read without being kept; the read alone ties this
                    // group to that composition local.
                    composer.consume(CompositionLocals.LOCAL_CONFIGURATION);
                    String string = ((Context) composer.consume(CompositionLocals.LOCAL_CONTEXT)).getResources().getString(R.string.m3c_dialog);
                    Modifier modifier = (Modifier) params.modifier;
                    float minWidth = DialogSizes.MIN_WIDTH;
                    float maxWidth = DialogSizes.MAX_WIDTH;
                    float unspecified = DpValues.UNSPECIFIED;
                    // Width is bounded between the dialog minimum and maximum while both height
                    // bounds stay unspecified, so height comes from the content.
                    Modifier sized = SizeModifiers.sizeIn(modifier, minWidth, unspecified, maxWidth, unspecified);
                    EmptyModifier empty = Modifier.EMPTY;
                    boolean changed = composer.changed(string);
                    Object semantics = composer.nextSlot();
                    // The semantics block is only recreated when the title changed or nothing is remembered yet
                    if (changed || semantics == ComposerSlots.EMPTY) {
                        semantics = new SemanticsLambda(string, 0);
                        composer.updateRememberedValue(semantics);
                    }
                    // Semantics are chained after the size bounds, onto the sized modifier.
                    Modifier withSemantics = sized.then(SemanticsModifiers.semantics(empty, (Function1) semantics));
                    MeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, true);
                    // Key hash, local map and materialized modifier are gathered before the node
                    // starts, because the setters below write them into that node.
                    int keyHash = CompositeKeys.currentKeyHash(composer);
                    androidx.compose.runtime.internal.oO0OO00 localMap = composer.currentLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, withSemantics);
                    NodeConstructor constructor = NodeOps.CONSTRUCTOR;
                    // On first composition a new node is made with the constructor; on
                    // recomposition the existing node is reused so its state stays in place.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy);
                    Updater.set(composer, NodeOps.SET_LOCAL_MAP, localMap);
                    KeyHashSetter setKeyHash = NodeOps.SET_KEY_HASH;
                    // The key hash is written only on insertion or when the remembered value
                    // differs; if both are 17, for instance, no write happens.
                    if (composer.inserting || !Equality.areEqual(composer.nextSlot(), keyHash)) {
                        KeyHashes.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, NodeOps.SET_MODIFIER, materialized);
                    ((ComposableBody) params.content).invoke(composer, 0);
                    // Closes the node opened by startReusableNode.
                    composer.endGroup(true);
                } else {
                    // When execution is skipped, the previous output of this group is kept as it
                    // is.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Column layout around the captured content
                Composer composer = (Composer) first;
                int flags = ((Number) second).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ComposableBody body = (ComposableBody) capture;
                    EmptyModifier empty = Modifier.EMPTY;
                    VerticalArrangement arrangement = Arrangements.TOP;
                    // Children stack from the top and align to the start edge.
                    ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, Alignments.START, composer, 0);
                    int keyHash = CompositeKeys.currentKeyHash(composer);
                    androidx.compose.runtime.internal.oO0OO00 localMap = composer.currentLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, empty);
                    NodeConstructor constructor = NodeOps.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy);
                    Updater.set(composer, NodeOps.SET_LOCAL_MAP, localMap);
                    KeyHashSetter setKeyHash = NodeOps.SET_KEY_HASH;
                    if (composer.inserting || !Equality.areEqual(composer.nextSlot(), keyHash)) {
                        KeyHashes.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, NodeOps.SET_MODIFIER, materialized);
                    body.invokeInScope(ColumnScopeInstance.INSTANCE, composer, 6);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Resolves a string resource inside a replace group
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                // The fixed key groups the resource read so it can be replaced as a unit;
                // endGroup(false) below closes it before the string is returned.
                composer.startReplaceGroup(-35972707);
                StringResource resource = (StringResource) capture;
                int resId = resource.resId;
                String string = ((Resources) composer.consume(CompositionLocals.LOCAL_RESOURCES)).getString(resId);
                composer.endGroup(false);
                return string;
            }
            default: {
                // Row layout around the captured content
                Composer composer = (Composer) first;
                int flags = ((Number) second).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    HorizontalArrangement arrangement = Arrangements.HORIZONTAL;
                    // Children are centred vertically within the row.
                    VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                    Function3 content = ((RowContent) capture).content;
                    EmptyModifier empty = Modifier.EMPTY;
                    RowMeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, 54);
                    int keyHash = CompositeKeys.currentKeyHash(composer);
                    androidx.compose.runtime.internal.oO0OO00 localMap = composer.currentLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, empty);
                    NodeConstructor constructor = NodeOps.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy);
                    Updater.set(composer, NodeOps.SET_LOCAL_MAP, localMap);
                    KeyHashSetter setKeyHash = NodeOps.SET_KEY_HASH;
                    if (composer.inserting || !Equality.areEqual(composer.nextSlot(), keyHash)) {
                        KeyHashes.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, NodeOps.SET_MODIFIER, materialized);
                    // The row content runs in RowScopeInstance after the node is configured, as in
                    // the other layout branches.
                    content.invokeInScope(RowScopeInstance.INSTANCE, composer, 6);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
