/*
 * An abstract ConstraintLayout helper that can push its own visibility and elevation onto the
 * views whose ids it references. parseAttributes sets two flags from XML attributes, and
 * onAttachedToWindow applies them to the referenced siblings once the view is attached. Later
 * calls to setVisibility or setElevation, and also updateFromLayout, pass the parent layout to
 * applyToLayout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintOverlayView extends ConstraintHelperView {
    /**
     * Both flags start false. parseAttributes switches them on only when styled attribute index 6
     * or 22, respectively, is present.
     */
    public boolean applyVisibility;
    public boolean applyElevation;

    @Override // unnamed.ConstraintHelperView
    public final void updateFromLayout(ConstraintLayout layout) {
        applyToLayout(layout);
    }

    public ConstraintOverlayView(Context context) {
        super(context);
    }

    public ConstraintOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override // unnamed.ConstraintHelperView
    public void parseAttributes(AttributeSet attrs) {
        super.parseAttributes(attrs);
        if (attrs != null) {
            // Only the attributes actually present are iterated, so an attribute's presence sets
            // its flag and its value is never read. The TypedArray is recycled after the loop.
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.attrIdsSecondary);
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = a.getIndex(i);
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }
            a.recycle();
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            // Nothing happens unless the direct parent is a ConstraintLayout, because the ids are
            // looked up in its mChildrenByIds map. Ids with no matching child are skipped.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                for (int i = 0; i < this.idCount; i++) {
                    int id = this.referencedIds[i];
                    View view = layout.mChildrenByIds.get(id);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to the child's existing translationZ, not copied:
                        // elevation 4 on a child at translationZ 2 gives 6. Zero or negative
                        // elevation leaves the child unchanged.
                        if (this.applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override // android.view.View
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        // Reapplies through the parent only when the view sits under a ConstraintLayout. Otherwise
        // only this view's own property changes.
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyToLayout((ConstraintLayout) parent);
        }
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyToLayout((ConstraintLayout) parent);
        }
    }

    public abstract void measureWidget(VirtualWidget widget, int mode, int size);
}
