/*
 * Toolbar that can center its title and subtitle in the space other children leave free, restyle
 * its logo view and tint its navigation icon. Setters store the wanted state in fields and call
 * requestLayout. onLayout lets Toolbar lay out as usual, then moves the title and subtitle
 * TextViews sideways and applies the logo settings to the matching ImageView. The background's
 * MaterialShapeDrawable gets the toolbar's elevation on attach and in setElevation.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;
import java.util.Collections;

public abstract class CenteredToolbar extends Toolbar {

    /**
     * Scale types in a fixed order: position 0 is MATRIX and position 7 is CENTER_INSIDE.
     */
    public static final ImageView.ScaleType[] LOGO_SCALE_TYPE_ARRAY = {ImageView.ScaleType.MATRIX, ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE};

    public boolean titleCentered;
    public boolean subtitleCentered;
    /**
     * Null means the logo view keeps its own setting, because onLayout applies only non-null
     * values. The same holds for logoScaleType, and for navigationIconTint in setNavigationIcon.
     */
    public Boolean logoAdjustViewBounds;
    public ImageView.ScaleType logoScaleType;
    public Integer navigationIconTint;

    public CenteredToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Centers the view in the toolbar's measured width, then shrinks it equally on both sides
     * until it fits inside range (start, end). Example: width 400 and view width 200 give
     * 100..300. With range (140, 360), leftInset is 40 and rightInset is 0, so both edges move in
     * by 40 to 140..260 and the view is remeasured at exactly 120 wide. Shrinking both sides by
     * the larger inset keeps the center fixed.
     */
    public final void centerView(TextView view, Pair<Integer, Integer> range) {
        int width = getMeasuredWidth();
        int viewWidth = view.getMeasuredWidth();
        int left = width / 2 - viewWidth / 2;
        int right = left + viewWidth;
        int leftInset = Math.max(range.first - left, 0);
        int rightInset = Math.max(right - range.second, 0);
        int horizontalInset = Math.max(leftInset, rightInset);
        if (horizontalInset > 0) {
            left += horizontalInset;
            right -= horizontalInset;
            int newWidth = right - left;
            int widthSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
            int heightSpec = view.getMeasuredHeightAndState();
            view.measure(widthSpec, heightSpec);
        }
        // Only the horizontal position changes. Top and bottom come from Toolbar's own layout,
        // which is why super.onLayout must run first.
        view.layout(left, view.getTop(), right, view.getBottom());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Drawable background = getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ElevationUtils.applyParentElevation(this, (MaterialShapeDrawable) background);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (titleCentered || subtitleCentered) {
            // The title and subtitle TextViews are found by their text. When several match, the
            // title takes the least and the subtitle the greatest under VIEW_COMPARATOR.
            ArrayList titleViews = ToolbarViews.findTextViewsWithText(this, getTitle());
            final TextView titleTextView = titleViews.isEmpty()
                    ? null : (TextView) Collections.min(titleViews, ToolbarViews.VIEW_COMPARATOR);
            ArrayList subtitleViews = ToolbarViews.findTextViewsWithText(this, getSubtitle());
            final TextView subtitleTextView = subtitleViews.isEmpty()
                    ? null : (TextView) Collections.max(subtitleViews, ToolbarViews.VIEW_COMPARATOR);
            if (titleTextView != null || subtitleTextView != null) {
                final int parentWidth = getMeasuredWidth();
                final int parentCentre = parentWidth / 2;
                int start = getPaddingLeft();
                int end = parentWidth - getPaddingRight();

                // Narrows the free band inward from the padding edges. A visible child that ends
                // left of the center raises start to its right edge, and one that begins right of
                // the center lowers end to its left edge. A child that spans the center changes
                // neither bound. Example: with no padding, width 400 and center 200, a button at
                // 0..56 makes start 56.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() == View.GONE || child == titleTextView || child == subtitleTextView) {
                        continue;
                    }

                    if (child.getRight() < parentCentre) {
                        if (child.getRight() > start) {
                            start = child.getRight();
                        }
                    }
                    if (child.getLeft() > parentCentre) {
                        if (child.getLeft() < end) {
                            end = child.getLeft();
                        }
                    }
                }

                Pair<Integer, Integer> constraintsRange = new Pair<>(start, end);

                if (titleCentered && titleTextView != null) {
                    centerView(titleTextView, constraintsRange);
                }
                if (subtitleCentered && subtitleTextView != null) {
                    centerView(subtitleTextView, constraintsRange);
                }
            }
        }

        // Find the child ImageView that shows the logo drawable.
        ImageView logoImageView = null;
        Drawable logo = getLogo();
        if (logo != null) {
            // The logo view is the first ImageView child whose drawable has the same constant
            // state as the logo. Drawables without a constant state never match, and the logo
            // settings are then skipped.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    Drawable drawable = imageView.getDrawable();
                    if (drawable != null && drawable.getConstantState() != null
                            && drawable.getConstantState().equals(logo.getConstantState())) {
                        logoImageView = imageView;
                        break;
                    }
                }
            }
        }
        if (logoImageView != null) {
            if (logoAdjustViewBounds != null) {
                logoImageView.setAdjustViewBounds(logoAdjustViewBounds);
            }
            if (logoScaleType != null) {
                logoImageView.setScaleType(logoScaleType);
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        Drawable background = getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(elevation);
        }
    }

    public void setLogoAdjustViewBounds(boolean adjustViewBounds) {
        // Returns early when the stored value is already equal, which avoids a needless layout
        // pass. The first call always stores the value because the field starts null.
        if (logoAdjustViewBounds != null
                && logoAdjustViewBounds == adjustViewBounds) {
            return;
        }
        logoAdjustViewBounds = adjustViewBounds;
        requestLayout();
    }

    public ImageView.ScaleType getLogoScaleType() {
        return logoScaleType;
    }

    public void setLogoScaleType(ImageView.ScaleType scaleType) {
        if (logoScaleType != scaleType) {
            logoScaleType = scaleType;
            requestLayout();
        }
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        // mutate gives the icon its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        if (icon != null && navigationIconTint != null) {
            icon = icon.mutate();
            icon.setTint(navigationIconTint);
        }
        super.setNavigationIcon(icon);
    }

    public Integer getNavigationIconTint() {
        return navigationIconTint;
    }

    /**
     * Passing the current icon back through setNavigationIcon applies the new tint at once. With
     * no icon set, the tint waits for the next setNavigationIcon call.
     */
    public void setNavigationIconTint(int navigationIconTint) {
        this.navigationIconTint = navigationIconTint;
        Drawable navigationIcon = getNavigationIcon();
        if (navigationIcon != null) {

            setNavigationIcon(navigationIcon);
        }
    }

    public void setSubtitleCentered(boolean subtitleCentered_) {
        if (subtitleCentered != subtitleCentered_) {
            subtitleCentered = subtitleCentered_;
            requestLayout();
        }
    }

    public void setTitleCentered(boolean titleCentered_) {
        if (titleCentered != titleCentered_) {
            titleCentered = titleCentered_;
            requestLayout();
        }
    }

}
