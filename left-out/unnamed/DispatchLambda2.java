/*
 * Packs several unrelated callbacks into one class: caseId picks the body, and captured holds the
 * single object that body closes over, cast to the type that case expects. A caseId paired with a
 * captured object of the wrong type throws ClassCastException on invoke. The two-argument
 * constructor always selects case 3.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import app.dalsatix.passstore.model.database.table.TemplateEntity;
import app.dalsatix.passstore.module.util.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;

public final class DispatchLambda2 implements ErrorCallback {
    public final int caseId;
    public final Object captured;

    public DispatchLambda2(int i, Object obj) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            // Opens TemplateFragment in a new FragmentActivity, passing the entity's display name
            // under the templateId key; captured must be a Context.
            case 0:
                TemplateEntity templateEntity = (TemplateEntity) obj;
                TemplateFragment.Companion.getClass();
                String displayName = templateEntity.getDisplayName();
                Bundle bundle = new Bundle();
                bundle.putString("templateId", displayName);
                ((Context) this.captured).startActivity(FragmentActivity.createIntent((Context) this.captured, TemplateFragment.class, bundle, FragmentActivity.class));
                return Unit.INSTANCE;
            case 1:
                // Sizes the captured Drawable to the draw area, truncating width and height to
                // ints, then draws it on the native canvas.
                DrawScope drawScope = (DrawScope) obj;
                DrawSupport drawSupport = DrawSupport.INSTANCE;
                DrawCanvas drawCanvas = drawScope.getDrawContext().getCanvas();
                // The packed size holds the width bits in the upper and the height bits in the lower 32 bits.
                ((Drawable) this.captured).setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.getSize() >> 32)), (int) Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)));
                Canvas canvas = CanvasDefaults.defaultCanvas;
                ((Drawable) this.captured).draw(((AndroidDrawCanvas) drawCanvas).nativeCanvas);
                return Unit.INSTANCE;
            // Calls the given callback with the captured state.
            case 2:
                ((ErrorCallback) obj).invoke((CallbackState) this.captured);
                return Unit.INSTANCE;
            case 3:
                // Forwards the node's menu data to the captured callback; any other node type ends
                // in throwIllegalState, and the null return follows that call.
                TraversalNode node = (TraversalNode) obj;
                if (node instanceof ContextMenuDataNode) {
                    ((DispatchLambda2) this.captured).invoke(((ContextMenuDataNode) node).menuData);
                    return Boolean.TRUE;
                }
                CoroutineErrors.throwIllegalState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                return null;
            case 4:
                // Applies a scroll delta and returns how much was consumed. Offset 90, maximum 100
                // and delta 30 give target 120, so 10 is consumed and the offset becomes 100;
                // delta -120 gives target -30, so -90 is consumed and the offset becomes 0.
                float floatValue = (Float) obj;
                float target = ((ScrollerPosition) this.captured).offsetState.getFloatValue() + floatValue;
                float current = ((ScrollerPosition) this.captured).offsetState.getFloatValue();
                // Clamp the consumed delta so the offset stays within [0, maximum].
                if (target > ((ScrollerPosition) this.captured).maximumState.getFloatValue()) {
                    floatValue = ((ScrollerPosition) this.captured).maximumState.getFloatValue() - current;
                } else if (target < 0.0F) {
                    floatValue = -current;
                }
                ((ScrollerPosition) this.captured).offsetState.setFloatValue(current + floatValue);
                return Float.valueOf(floatValue);
            case 5:
                String str = (String) obj;
                ((TextInputEditText) ((AutoCompleteHelper) this.captured).editText).setText(str);
                return Unit.INSTANCE;
            case 6:
                // The scope is ignored; only the captured closeable is wrapped.
                EffectScope scope = (EffectScope) obj;
                return new DispatchRunnable4(6, (Closeable2) this.captured);
            default:
                // Records the three current state values under first, second and third.
                PropertySink sink = (PropertySink) obj;
                PropertySink.put(sink, "first", ((ValueTriple) this.captured).firstState.getValue());
                PropertySink.put(sink, "second", ((ValueTriple) this.captured).secondState.getValue());
                PropertySink.put(sink, "third", ((ValueTriple) this.captured).thirdState.getValue());
                return Unit.INSTANCE;
        }
    }

    public DispatchLambda2(DispatchLambda2 dispatchLambda2, ConstructorMarker marker) {
        this.caseId = 3;
        this.captured = (Object) dispatchLambda2;
    }
}
