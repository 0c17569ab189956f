/*
 * A single Function1 whose invoke runs one of many unrelated one-argument behaviours, picked by
 * the caseIndex fixed at construction, on the argument and the captured object. Each branch casts
 * both values to its own types, so a captured object that does not fit its caseIndex fails with
 * ClassCastException only when invoke runs. Branches cover line collection, insets rulers, layer
 * clipping and drawing, Lab colour clamping, session cleanup, toString helpers and error
 * forwarding. Case 9 builds new case-9 instances to recurse. Most branches return Unit.INSTANCE;
 * the others return a lookup result, a Boolean, a String, a colour or a traversal action.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Any value outside 0 to 23 falls through to the default error-forwarding branch.
     */
    public final int caseIndex;
    /**
     * Typed differently in every branch, so it must match caseIndex.
     */
    public final Object captured;

    public DispatchLambda(int caseIndex, Object captured) {
        super(1);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    // Runs the behaviour selected by caseIndex on the given argument and the captured value.
    @Override
    public final Object invoke(Object object) {
        int caseIndex = this.caseIndex;
        // Cases 17 to 19 return this marker when the element is the captured collection itself, so
        // a collection that contains itself does not recurse into its own toString.
        String self = "(this)";
        // Shared counter: case 1 uses it as the rect loop index and case 14 as the search
        // position. Both start from 0.
        int index = 0;
        Object captured = this.captured;
        switch (caseIndex) {
            case 0:
                {
                    LineOwner child = (LineOwner) object;
                    LineCollector collector = (LineCollector) captured;
                    // A child whose place order is Integer.MAX_VALUE is skipped entirely, and
                    // nothing is added for it.
                    if (child.getPlaceOrder() != Integer.MAX_VALUE) {
                        // Dirty lines are recomputed by layoutChildren before lineMap is read, so
                        // stale positions are not copied.
                        if (child.getLines().dirty) {
                            child.layoutChildren();
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) child.getLines().lineMap.entrySet()) {
                            LineCollector.addLine(collector, (LineKey) entry.getKey(), ((Number) entry.getValue()).intValue(),
                                    child.getInnerLayer());
                        }
                        // Walks outward through outer links from the child's inner layer until it
                        // reaches the collector owner's inner layer. Every line recorded at each
                        // layer in between is re-added with that layer's own position. The owner's
                        // inner layer must therefore lie on this outer chain.
                        for (LayerNode layer = child.getInnerLayer().outer; !layer.equals(((LineOwner) collector.owner).getInnerLayer()); layer = layer.outer) {
                            for (LineKey key : (Set<LineKey>) collector.linesOf(layer).keySet()) {
                                LineCollector.addLine(collector, key, collector.positionOf(layer, key), layer);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    RulerScope scope = (RulerScope) object;
                    HostView view = ((HostOwner) captured).view;
                    // Rulers are provided only while the insets listener has at least one observer
                    // and Flags.rulersEnabled is set. Otherwise the scope is left untouched.
                    if (view.getInsetsListener().observers.getSize() > 0 && Flags.rulersEnabled) {
                        RulerGroup primary = InsetsRulers.primary;
                        scope.active = true;
                        LayoutOwner owner = scope.owner;
                        Input coordinates = owner.getCoordinates();
                        long offset = scope.cachedOffset;
                        PackedOffset.ZERO.getClass();
                        // An Unspecified cachedOffset means no position has been stored yet. The
                        // rounded root position and the size are cached on the first pass and kept
                        // on later calls.
                        if (PackedOffset.areEqual(offset, PackedOffset.Unspecified)) {
                            scope.cachedOffset = OffsetMath.round(Combiners.rootPosition(coordinates));
                            scope.cachedSize = coordinates.getSize();
                        }
                        owner.getLayoutNode().delegate.onRead();
                        long size = coordinates.getSize();
                        TypeMap insets = view.getInsetsListener().insetsByType;
                        // The size is packed as width in the high 32 bits and height in the low
                        // 32. For example, (1080L << 32) | 2400 gives width 1080 and height 2400.
                        int width = (int) (size >> 32);
                        int height = (int) (size & 0xffffffffL);
                        // For each spec, the current insets feed the min ruler and the maximum
                        // insets feed the max ruler. Source and target rulers are added only while
                        // the state's animating value is true.
                        for (RulerSpec spec : InsetsRulers.allRulers) {
                            // There is no null check here, so every spec in allRulers needs an
                            // entry in insetsByType.
                            InsetsState state = (InsetsState) insets.get(spec);
                            RulerPair pair = (RulerPair) spec;
                            InsetsRulers.provideRuler(scope, pair.minLabel, state.current, width, height);
                            if ((Boolean) ((ObservableState) state.animating).getValue()) {
                                InsetsRulers.provideRuler(scope, state.sourceRulers, state.source, width, height);
                                InsetsRulers.provideRuler(scope, state.targetRulers, state.target, width, height);
                            }
                            InsetsRulers.provideRuler(scope, pair.maxLabel, state.maximum, width, height);
                        }
                        ObjectPool rects = view.getInsetsListener().rects;
                        if (rects.isNotEmpty()) {
                            SnapshotStateList rulers = view.getInsetsListener().rectRulers;
                            Object[] items = rects.items;
                            int count = rects.size;
                            // Rect states and rectRulers are read by the same index, so rulers
                            // must hold at least rects.size entries in matching order.
                            for (; index < count; index++) {
                                StateValue rectState = (RectState) items[index];
                                RectRulers rectRulers = (RectRulers) rulers.get(index);
                                Rect value = (Rect) rectState.getValue();
                                scope.provide(rectRulers.left(), value.left);
                                scope.provide(rectRulers.top(), value.top);
                                scope.provide(rectRulers.right(), value.right);
                                scope.provide(rectRulers.bottom(), value.bottom);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ItemNode node = (ItemNode) object;
                    return ((KeyResolver) captured).resolve(node.key);
                }
            case 3:
                return Converters.describe((ItemNode) object, (Resources) captured);
            case 4:
                {
                    FactoryInput input = (FactoryInput) object;
                    FactoryOwner owner = (FactoryOwner) captured;
                    // Returns a new DispatchRunnable4 with case 0, bound to the owner, on every
                    // call.
                    return new DispatchRunnable4(0, owner);
                }
            case 5:
                // Returns the Boolean from Equality.areEqual, comparing the argument with the
                // captured value.
                return Equality.areEqual(object, captured);
            case 6:
                {
                    ScopeBuilder builder = (ScopeBuilder) object;
                    ((ReceiverAction) captured).invoke(builder);
                    builder.finish();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    LabColor lab = (LabColor) object;
                    // Each Lab component is clamped before conversion: lightness and alpha to [0,
                    // 1], and the a and b components to [-0.5, 0.5]. For example, lightness 1.2
                    // becomes 1.0 and chromaA -0.7 becomes -0.5.
                    float lightness = lab.lightness;
                    if (lightness < 0.0F) {
                        lightness = 0.0F;
                    }
                    if (lightness > 1.0F) {
                        lightness = 1.0F;
                    }
                    float chromaA = lab.chromaA;
                    if (chromaA < -0.5F) {
                        chromaA = -0.5F;
                    }
                    if (chromaA > 0.5F) {
                        chromaA = 0.5F;
                    }
                    float chromaB = lab.chromaB;
                    if (chromaB < -0.5F) {
                        chromaB = -0.5F;
                    }
                    if (chromaB > 0.5F) {
                        chromaB = 0.5F;
                    }
                    float alpha = lab.alpha;
                    if (alpha < 0.0F) {
                        alpha = 0.0F;
                    }
                    if (alpha > 1.0F) {
                        alpha = 1.0F;
                    }
                    ColorSpaces.INSTANCE.getClass();
                    // The clamped colour is built in labSpace, then converted to the captured
                    // colour model and boxed as a PackedColor.
                    long packed = PackedColor.convert(Converters.colorFrom(lightness, chromaA, chromaB, alpha, ColorSpaces.labSpace), (ColorModel) captured);
                    return new PackedColor(packed);
                }
            case 8:
                {
                    Map.Entry entry = (Map.Entry) object;
                    Iterable names = (Iterable) (Collection) captured;
                    // Returns whether the key computed for the entry's view appears among the
                    // captured names. The entry's own key is not consulted.
                    View value = (View) entry.getValue();
                    WeakHashMap registry = ViewHelper.viewRegistry;
                    // Static lookup invoked through a typed null reference.
                    return CollectionUtils.contains(names, ((ViewHelper.Compat) null).keyOf(value));
                }
            case 9:
                {
                    TargetNode target = (TargetNode) object;
                    TraversalAction action;
                    // A detached node stops traversal below itself. For an attached node, its
                    // active child is visited by a new case-9 lambda sharing the same ref, and the
                    // child's descendants are visited only when that child itself returns
                    // ContinueTraversal.
                    if (!target.node.isAttached) {
                        action = TraversalAction.SkipSubtreeAndContinueTraversal;
                    } else {
                        ChildTarget child = target.activeChild;
                        if (child != null) {
                            ValueRef ref = (ValueRef) captured;
                            TargetNode childNode = (TargetNode) child;
                            DispatchLambda visitor = new DispatchLambda(9, ref);
                            if (visitor.invoke(childNode) == TraversalAction.ContinueTraversal) {
                                NodeTraversal.visitDescendants(childNode, visitor);
                            }
                        }
                        // These links are cleared after the recursive visit, so the whole active
                        // chain below is reached and reset before this node's link is dropped.
                        target.activeChild = null;
                        target.activeTarget = null;
                        action = TraversalAction.ContinueTraversal;
                    }
                    return action;
                }
            case 10:
                // Only the call that flips the static flag from false to true completes the
                // callback; every later call just returns Unit.
                if (StartupState.started.compareAndSet(false, true)) {
                    ((ResultCallback) captured).complete(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 11:
                {
                    PaintScope scope = (PaintScope) object;
                    LayerRecord layer = (LayerRecord) captured;
                    PathShape clipPath = layer.clipPath;
                    // Clips only when clip is on, the outline is valid and a clip path exists.
                    // Otherwise the content is drawn without clipping.
                    if (layer.clip && layer.outlineValid && clipPath != null) {
                        ClipOps.INSTANCE.getClass();
                        int op = ClipOps.intersect;
                        PaintContext context = scope.getContext();
                        // The size and canvas state are saved first and restored in finally, so
                        // drawContent's changes to the size or clip do not outlast this draw, even
                        // if it throws.
                        long size = context.getSize();
                        context.getCanvas().save();
                        try {
                            ((PaintContext) ((ValueRef) context.contextRef).element).getCanvas().clipPath(clipPath, op);
                            layer.drawContent(scope);
                        } finally {
                            context.getCanvas().restore();
                            context.setSize(size);
                        }
                    } else {
                        layer.drawContent(scope);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    PaintScope scope = (PaintScope) object;
                    DrawHolder holder = (DrawHolder) captured;
                    PaintCanvas canvas = scope.getContext().getCanvas();
                    Function2 drawBlock = holder.drawBlock;
                    // A null drawBlock means nothing is drawn for this holder.
                    if (drawBlock != null) {
                        drawBlock.invoke(canvas, (LayerRecord) scope.getContext().currentLayer);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    ResultInfo info = (ResultInfo) object;
                    InfoTracker tracker = (InfoTracker) captured;
                    // The tracker is updated before the listener runs, so the listener observes
                    // the new state.
                    tracker.update(info);
                    Function1 listener = tracker.onChanged;
                    if (listener != null) {
                        listener.invoke(info);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    SessionHolder holder = (SessionHolder) object;
                    InputSession session = holder.session;
                    // Closes the holder's session if there is one, then removes the first entry
                    // equal to the holder using a linear search. The search leaves index at -1
                    // when nothing matches.
                    if (session != null) {
                        session.closeConnection();
                        holder.session = null;
                    }
                    SessionRegistry registry = (SessionRegistry) captured;
                    ItemList holders = registry.holders;
                    Object[] content = holders.content;
                    int size = holders.size;
                    while (true) {
                        if (index >= size) {
                            index = -1;
                            break;
                        }
                        if (Equality.areEqual((SessionNode) content[index], holder)) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0) {
                        holders.removeAt(index);
                    }
                    // onEmpty runs whenever the list ends up empty, including when the holder was
                    // never in an already empty list.
                    if (holders.size == 0) {
                        registry.onEmpty.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Throwable error = (Throwable) object;
                    ((CancellableTask) captured).cancel(false);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    PendingItem item = (PendingItem) object;
                    ((ItemList) captured).add(item);
                    // Always returns TRUE once the item has been added.
                    return Boolean.TRUE;
                }
            case 17:
                // Each element is shown with String.valueOf unless it is the same object as the
                // captured collection.
                return object != (ObjectPool) captured ? String.valueOf(object) : self;
            case 18:
                return object != (ElementList) captured ? String.valueOf(object) : self;
            case 19:
                return object != (ElementSet) captured ? String.valueOf(object) : self;
            case 20:
                PropertyFunctions.applyValue((PropertyReceiver) object, ((ValueBox) captured).value);
                return Unit.INSTANCE;
            case 21:
                {
                    PropertyReceiver receiver = (PropertyReceiver) object;
                    String description = (String) captured;
                    PropertyRef[] properties = PropertyFunctions.delegatedProperties;
                    PropertyKeys.INSTANCE.getClass();
                    // The description is stored as a one-element list under the description key.
                    receiver.set(PropertyKeys.description, Collections.singletonList(description));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    LayerScope scope = (LayerScope) object;
                    ShadowSpec shadow = (ShadowSpec) captured;
                    float elevation = shadow.elevation;
                    // Elevation is scaled by density. For example, elevation 4 at density 2.75
                    // gives a shadow elevation of 11.
                    scope.setShadowElevation(scope.density.getDensity() * elevation);
                    scope.setShape(shadow.shape);
                    scope.setClip(shadow.clip);
                    scope.setAmbientColor(shadow.ambientColor);
                    scope.setSpotColor(shadow.spotColor);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    LayerScope scope = (LayerScope) object;
                    LayerParams params = (LayerParams) captured;
                    scope.setScaleX(params.scaleX);
                    scope.setScaleY(params.scaleY);
                    scope.setAlpha(params.alpha);
                    // Translation and rotation are always reset to zero rather than taken from
                    // params.
                    scope.setTranslationX(0.0F);
                    scope.setTranslationY(0.0F);
                    scope.setShadowElevation(params.shadowElevation);
                    scope.setRotation(0.0F);
                    float cameraDistance = params.cameraDistance;
                    // cameraDistance and compositingMode are written directly instead of through
                    // setters. Each sets its changed-flag bit (0x800 or 0x80000) only when the new
                    // value actually differs.
                    if (scope.cameraDistance != cameraDistance) {
                        scope.changedFlags |= 0x800;
                        scope.cameraDistance = cameraDistance;
                    }
                    scope.setTransformOrigin(params.transformOrigin);
                    scope.setShape(params.shape);
                    scope.setClip(params.clip);
                    scope.setAmbientColor(params.ambientColor);
                    scope.setSpotColor(params.spotColor);
                    CompositingModesCompanion modes = CompositingModes.Companion;
                    int mode = params.compositingMode;
                    int currentMode = scope.compositingMode;
                    RenderDefaultsCompanion renderDefaults = RenderDefaults.Companion;
                    if (currentMode != mode) {
                        scope.changedFlags |= 0x80000;
                        scope.compositingMode = mode;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable error = (Throwable) object;
                    PendingRequest request = (PendingRequest) captured;
                    ErrorCallback callback = request.callback;
                    // The error is forwarded at most once; the callback is then cleared, so later
                    // errors for this request reach nobody.
                    if (callback != null) {
                        callback.onError(error);
                    }
                    request.callback = null;
                    return Unit.INSTANCE;
                }
        }
    }
}
