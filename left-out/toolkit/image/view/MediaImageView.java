/*
 * Loads images through an image request pipeline into a shapeable image view, and adds optional
 * night shading, a pressed tint, a checkable state and aspect-preserving measuring. A request
 * comes from setRequestManager, which turns the scale type and drawableMode into a typed request
 * and hands it to setGlideRequest. That method adds the placeholder, the priority and the
 * transition. setUrl, setUri, setGlideUrl and setUrlIntoView then load a source into the target
 * picked by getImageViewTarget. Most options are flags that only reach the request when it is
 * built or rebuilt, so they must be set before setRequestManager or reapplied through their
 * setters.
 */
package toolkit.image.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.CustomShapeableImageView;

import toolkit.ui.theme.ThemeManager;
import unnamed.AppPreferences;
import unnamed.BitmapImageTarget;
import unnamed.BitmapTransitionSpec;
import unnamed.BlendModes;
import unnamed.CacheStrategy;
import unnamed.CenterCropTransform;
import unnamed.CenterInsideTransform;
import unnamed.Checks;
import unnamed.CornerShapeModel;
import unnamed.CrossFadeBuilder;
import unnamed.CrossFadeFactory;
import unnamed.DiscardTarget;
import unnamed.DownsampleMode;
import unnamed.DrawableHelper;
import unnamed.DrawableImageTarget;
import unnamed.DrawableTransitionSpec;
import unnamed.EmptyTransition;
import unnamed.FitCenterTransform;
import unnamed.FixedCornerSize;
import unnamed.ImageBuilder;
import unnamed.ImageHeaders;
import unnamed.ImageRequest;
import unnamed.ImageRequestManager;
import unnamed.ImageTarget;
import unnamed.ImageTransformation;
import unnamed.ImageUrl;
import unnamed.ImageUrlFactory;
import unnamed.LoadPriority;
import unnamed.LoadTarget;
import unnamed.RequestOptionsBase;
import unnamed.ResourceDimens;
import unnamed.ShapedDrawable;
import unnamed.SizeLimitTransformation;
import unnamed.TextHelper;
import unnamed.TransitionAdapter;
import unnamed.TransitionSpec;

public class MediaImageView extends CustomShapeableImageView implements Checkable {

    /**
     * Merged into the drawable state by onCreateDrawableState when checkable is true, so selectors
     * can style checkable views.
     */
    public static final int[] CHECKABLE_STATE_SET = {android.R.attr.state_checkable};
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public CornerShapeModel shapeAppearance;
    public ShapedDrawable shapeDrawable;
    public ImageTarget imageViewTarget;
    public ImageTarget customImageViewTarget;
    public ImageRequestManager requestManager;
    public ImageRequest glideRequest;
    public ImageUrl glideUrl;
    /**
     * Copied onto the request in setRequestManager; setDiskCacheStrategy also pushes a new value
     * onto an existing request.
     */
    public CacheStrategy diskCacheStrategy = CacheStrategy.DEFAULT;
    public LoadPriority priority;
    public boolean transition = true;
    public boolean drawableMode = false;
    public boolean crossFadeEnabled = true;
    public boolean autoSize = true;
    public boolean autoAnimated = true;
    public Drawable defaultImageDrawable;
    /**
     * When true, buildGlideUrl tags each ImageUrl with a key made from the layout size, so the
     * same URL at different sizes is keyed apart.
     */
    public boolean cacheWithSize = false;
    public SizeLimitTransformation transformation;
    public boolean maxSize = false;
    public boolean limitSize = false;
    /**
     * When true, real loads go to DiscardTarget and nothing is shown on this view.
     */
    public boolean preload = false;
    public ImageTransformation customTransformation;
    /**
     * nightShade is the current shading state; nightShadeEnabled is the preference read at
     * construction and gates shading in setImageDrawable.
     */
    public boolean nightShade = false;
    public boolean nightShadeEnabled = false;
    /**
     * Used only by onMeasure, and only when both the width and the height are above zero.
     */
    public int customMaxWidth;
    public int customMaxHeight;
    public boolean pressedFilterApplied = false;
    public boolean pressedFilter = false;
    public Drawable pressedDrawable;
    /**
     * Holds the unwrapped drawable's filter from before the pressed tint, so
     * setPressedFilter(false) can restore it.
     */
    public ColorFilter originalColorFilter;
    public boolean checked = false;
    public boolean checkable = true;
    /**
     * Static and built lazily, so one filter object is shared by every instance.
     */
    public static BlendModeColorFilter pressedColorFilter;

    public MediaImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // Skips the preference and theme lookups in the layout editor.
        if (isInEditMode()) {
            return;
        }

        // The preference is cached in a static field, so only the first instance reads the
        // preference store.
        if (AppPreferences.nightShadeMode == null) {
            AppPreferences.nightShadeMode = AppPreferences.get().getBoolean("night_shade_mode", false);
        }
        nightShadeEnabled = AppPreferences.nightShadeMode;
        // Shading starts only when the current theme is dark and the preference is on.
        setNightShade(ThemeManager.provider.current().dark && nightShadeEnabled);
    }

    @NonNull
    private ImageTarget getCustomImageViewTarget() {
        // The target is built once, from the drawableMode, autoSize and autoAnimated values at
        // first use; a later setDrawableMode does not rebuild it.
        if (customImageViewTarget == null) {
            if (drawableMode) {
                DrawableImageTarget target = new DrawableImageTarget(this);
                target.autoSize = autoSize;
                target.autoAnimated = autoAnimated;
                customImageViewTarget = target;
            } else {
                BitmapImageTarget target = new BitmapImageTarget(this);
                target.autoSize = autoSize;
                customImageViewTarget = target;
            }
        }
        return customImageViewTarget;
    }

    @NonNull
    private LoadTarget getImageViewTarget() {
        // Preloading wins over any target set through setImageViewTarget. The lazily built custom
        // target is the fallback when neither applies.
        if (preload) {
            return DiscardTarget.INSTANCE;
        }
        if (imageViewTarget != null) {
            return imageViewTarget;
        }
        return getCustomImageViewTarget();
    }

    @NonNull
    public static ImageUrl createGlideUrl(@Nullable String url) {
        if (ImageUrlFactory.instance == null) {
            ImageUrlFactory.instance = new ImageUrlFactory();
        }
        ImageUrlFactory.instance.getClass();
        ImageHeaders.DEFAULT.getClass();
        // A null url becomes an empty string, so the returned ImageUrl never holds null.
        ImageUrl imageUrl = new ImageUrl(url == null ? "" : url);
        imageUrl.url = url == null ? "" : url;
        return imageUrl;
    }

    public ImageTransformation getCustomTransformation() {
        // Order of precedence: an explicit custom transformation, then a SizeLimitTransformation
        // when limitSize is set, else null.
        if (customTransformation != null) {
            return customTransformation;
        }
        if (limitSize) {
            // Built once with the maxSize value current at that moment; a later setMaxSize does
            // not rebuild it.
            if (transformation == null) {
                transformation = new SizeLimitTransformation(this, maxSize);
            }
            return transformation;
        }
        return null;
    }

    public CacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public ImageRequest getGlideRequest() {
        return glideRequest;
    }

    public Drawable getPlaceHolderDrawable() {
        return defaultImageDrawable;
    }

    public ImageRequestManager getRequestManager() {
        return requestManager;
    }

    @Nullable
    public String getUrl() {
        // Returns null after setUri, which clears glideUrl, and after an empty setUrl.
        if (glideUrl == null) {
            return null;
        }
        return glideUrl.url;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Nullable
    public final ImageUrl buildGlideUrl(String url) {
        // Null or empty input yields null, which setUrlIntoView then loads as its source.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (cacheWithSize) {
            ImageUrl imageUrl = createGlideUrl(url);
            // Reads the layout params, so the view must already have them when cacheWithSize is
            // on.
            imageUrl.sizeKey = TextHelper.join("w:", getLayoutParams().width, getLayoutParams().height, "|h:");
            imageUrl.cacheKey = null;
            return imageUrl;
        }
        return createGlideUrl(url);
    }

    public final void updateRequestOptions() {
        // Does nothing until a request exists; setGlideRequest calls this again, so options set
        // earlier are not lost.
        if (glideRequest == null) {
            return;
        }
        // Drawable requests use CrossFadeFactory directly, while bitmap requests wrap it in a
        // TransitionAdapter. When transition is false, both use EmptyTransition.
        if (drawableMode) {
            TransitionSpec options;
            if (transition) {
                CrossFadeBuilder builder = new CrossFadeBuilder();
                // crossFadeEnabled is read only here, so setCrossFadeEnabled takes effect at the
                // next setGlideRequest or setTransition.
                builder.crossFadeEnabled = crossFadeEnabled;
                options = new DrawableTransitionSpec();
                options.factory = new CrossFadeFactory(builder.crossFadeEnabled);
            } else {
                options = new DrawableTransitionSpec();
                EmptyTransition.Factory factory = EmptyTransition.FACTORY;
                Checks.checkNotNull(factory, "Argument must not be null");
                options.factory = factory;
            }
            glideRequest = glideRequest.transition(options);
        } else {
            TransitionSpec options;
            if (transition) {
                CrossFadeBuilder builder = new CrossFadeBuilder();
                builder.crossFadeEnabled = crossFadeEnabled;
                options = new BitmapTransitionSpec();
                CrossFadeFactory crossFade = new CrossFadeFactory(builder.crossFadeEnabled);
                options.factory = new TransitionAdapter(9, crossFade);
            } else {
                options = new BitmapTransitionSpec();
                EmptyTransition.Factory factory = EmptyTransition.FACTORY;
                Checks.checkNotNull(factory, "Argument must not be null");
                options.factory = factory;
            }
            glideRequest = glideRequest.transition(options);
        }
    }

    public final void ensureShapeAppearance() {
        // Built only once; the RippleDrawable gets shapeDrawable as its mask layer, so the press
        // ripple is clipped to the same corners as the image.
        if (shapeAppearance == null) {
            shapeAppearance = new CornerShapeModel();
            setShapeAppearanceModel(shapeAppearance);
            if (shapeDrawable == null) {
                shapeDrawable = new ShapedDrawable(shapeAppearance);
                ColorStateList rippleColor = ThemeManager.provider.current().rippleColor;
                setForeground(new RippleDrawable(rippleColor, null, shapeDrawable));
            }
        }
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Asks for two extra slots because mergeDrawableStates writes into spare room and up to
        // two states are added here.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (checkable) {
            mergeDrawableStates(drawableState, CHECKABLE_STATE_SET);
        }
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public final void onInitializeAccessibilityEvent(@NonNull AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setChecked(checked);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(@NonNull AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Reports the checkable flag and checked state so accessibility services can announce the
        // view as a checkable item.
        info.setCheckable(checkable);
        info.setClickable(isClickable());
        info.setChecked(checked);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Without both custom limits, or without a drawable, the default measurement stands.
        if (customMaxWidth <= 0 || customMaxHeight <= 0)
            return;

        Drawable drawable = getDrawable();

        if (drawable == null)
            return;

        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // An exact size on either axis is left alone; only AT_MOST and UNSPECIFIED are fitted.
        if (widthSpecMode == MeasureSpec.EXACTLY
                || heightSpecMode == MeasureSpec.EXACTLY) {
            return;
        }

        // Fit the drawable's aspect ratio within the custom maximum size.
        int maxWidth = customMaxWidth;
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            maxWidth = Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth);
        }
        int maxHeight = customMaxHeight;
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            maxHeight = Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight);
        }

        // Worked example: a 200x100 drawable with a 400x300 limit and an AT_MOST width of 150
        // gives ratio 2.0 and maxWidth 150. minWidth becomes 150, newHeight becomes 75, newWidth
        // stays 150, and the measured size is 150x75.
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        float ratioWH = (float) intrinsicWidth / (float) intrinsicHeight;

        int minWidth = Math.max(intrinsicWidth, getSuggestedMinimumWidth());
        minWidth = Math.min(minWidth, maxWidth);

        int newHeight = Math.max((int) (minWidth / ratioWH), getSuggestedMinimumHeight());
        newHeight = Math.min(newHeight, maxHeight);

        int newWidth = (int) (newHeight * ratioWH);

        // If the height floor or limit pushed the width past maxWidth, the width is clamped and
        // the height is recomputed from the ratio.
        if (newWidth > maxWidth) {
            newWidth = maxWidth;
            newHeight = (int) (newWidth / ratioWH);
        }

        setMeasuredDimension(newWidth, newHeight);
    }

    public void setAutoAnimated(boolean autoAnimated) {
        this.autoAnimated = autoAnimated;
        // Only a drawable target animates, so bitmap mode keeps the flag but has no target to
        // update.
        if (drawableMode) {
            if (customImageViewTarget instanceof DrawableImageTarget) {
                ((DrawableImageTarget) customImageViewTarget).autoAnimated = autoAnimated;
            }
        }
    }

    public void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
        // Updates a target that was already built, whatever its type; before the first load only
        // the field is stored.
        if (customImageViewTarget instanceof DrawableImageTarget) {
            ((DrawableImageTarget) customImageViewTarget).autoSize = autoSize;
        } else if (customImageViewTarget instanceof BitmapImageTarget) {
            ((BitmapImageTarget) customImageViewTarget).autoSize = autoSize;
        }
    }

    public void setCacheWithSize(boolean cacheWithSize) {
        this.cacheWithSize = cacheWithSize;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public void setChecked(boolean checked) {
        // Goes through toggle, so the change is ignored when the view is not checkable or is
        // disabled.
        if (this.checked != checked) {
            toggle();
        }
    }

    public void setCornerDirection(int direction) {
        ensureShapeAppearance();
        if (shapeAppearance.cornerDirection != direction) {
            // The model is pushed to both the view and the ripple mask so the clip and the ripple
            // keep the same shape.
            shapeAppearance.setCornerDirection(direction);
            setShapeAppearanceModel(shapeAppearance);
            shapeDrawable.setShapeAppearanceModel(shapeAppearance);
        }
    }

    public void setCornerSizes(float cornerSize) {
        ensureShapeAppearance();
        // Gives every corner the same fixed size and resets the corner direction, then syncs the
        // view and the ripple mask as setCornerDirection does.
        shapeAppearance.cornerSize = new FixedCornerSize(cornerSize);
        shapeAppearance.setCornerDirection(15);
        setShapeAppearanceModel(shapeAppearance);
        shapeDrawable.setShapeAppearanceModel(shapeAppearance);
    }

    public void setCrossFadeEnabled(boolean crossFadeEnabled) {
        this.crossFadeEnabled = crossFadeEnabled;
    }

    public void setCustomBitmapTransformation(ImageTransformation transformation) {
        this.customTransformation = transformation;
        // Applied straight to any existing request; with no request it is only stored for
        // getCustomTransformation.
        if (glideRequest != null) {
            glideRequest = (ImageRequest) glideRequest.transform(transformation, true);
        }
    }

    public void setCustomImageDrawable(Drawable drawable) {
        // Bypasses the night-shade handling in this class's setImageDrawable.
        super.setImageDrawable(drawable);
    }

    public void setCustomMaxHeight(int customMaxHeight) {
        this.customMaxHeight = customMaxHeight;
    }

    public void setCustomMaxWidth(int customMaxWidth) {
        this.customMaxWidth = customMaxWidth;
    }

    public void setDefaultImageColor(@ColorInt int color) {
        setDefaultImageDrawable(new ColorDrawable(color));
    }

    public void setDefaultImageDrawable(Drawable defaultImageDrawable) {
        // With night shade off, any filter already on the placeholder is cleared.
        if (!nightShade) {
            if (defaultImageDrawable != null) {
                defaultImageDrawable.setColorFilter(null);
            }
        }
        this.defaultImageDrawable = defaultImageDrawable;
        // The stored value is also applied by setGlideRequest, so calling this before a request
        // exists still takes effect later.
        if (glideRequest == null) {
            return;
        }
        glideRequest = (ImageRequest) glideRequest.placeholder(defaultImageDrawable);
    }

    public void setDefaultImageResId(@DrawableRes int resId) {
        setDefaultImageDrawable(ResourceDimens.getDrawable(resId));
    }

    public void setDiskCacheStrategy(CacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
        if (glideRequest != null) {
            glideRequest = (ImageRequest) glideRequest.diskCacheStrategy(diskCacheStrategy);
        }
    }

    public void setDrawableMode(boolean drawableMode) {
        this.drawableMode = drawableMode;
    }

    @Override
    public void setForeground(Drawable foreground) {
        super.setForeground(foreground);
    }

    public void setGlideRequest(ImageRequest glideRequest) {
        // Each new request gets the stored placeholder, the priority when one is set, and the
        // transition options, in that order.
        this.glideRequest = glideRequest;
        if (glideRequest != null) {
            this.glideRequest = (ImageRequest) this.glideRequest.placeholder(defaultImageDrawable);
        }
        if (this.glideRequest != null &&
                priority != null) {
            this.glideRequest = (ImageRequest) this.glideRequest.priority(priority);
        }
        updateRequestOptions();
    }

    public void setGlideUrl(ImageUrl url) {
        this.glideUrl = url;
        // When preloading, a null load goes into the view's own target first. The real load then
        // goes to DiscardTarget through getImageViewTarget.
        if (preload) {
            this.glideRequest.load(null).into(getCustomImageViewTarget());
        }
        this.glideRequest.load(this.glideUrl).into(getImageViewTarget());
    }

    public void setImageBuilder(@NonNull ImageBuilder builder) {
        requestManager = null;
        if (drawableMode) {
            throw new NullPointerException();
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // Shading is applied to every incoming drawable only when the preference was on at
        // construction.
        if (nightShadeEnabled) {
            DrawableHelper.applyNightShade(drawable, nightShade);
        }
        super.setImageDrawable(drawable);
    }

    public void setImageViewTarget(ImageTarget imageViewTarget) {
        this.imageViewTarget = imageViewTarget;
    }

    public void setLimitSize(boolean limitSize) {
        this.limitSize = limitSize;
    }

    public void setMaxSize(boolean maxSize) {
        this.maxSize = maxSize;
    }

    public void setNightShade(boolean nightShade) {
        // Acts only on a change, and restyles the drawable already shown; later drawables are
        // handled in setImageDrawable.
        if (this.nightShade != nightShade) {
            this.nightShade = nightShade;
            Drawable drawable = getDrawable();
            if (drawable != null) {
                DrawableHelper.applyNightShade(drawable, nightShade);
            }
        }
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
    }

    public void setPressedFilter(boolean filter) {
        // Repeated calls with the same value do nothing, so the saved filter is not overwritten by
        // the tint.
        if (pressedFilter == filter) {
            return;
        }

        pressedFilter = filter;

        if (pressedFilter) {
            // Falls back to the background when no image drawable is set.
            Drawable drawable = getDrawable();
            if (drawable == null) {
                drawable = getBackground();
            }
            // Skips re-tinting the same drawable that already carries the tint, so
            // originalColorFilter keeps the pre-tint value.
            if (drawable != null && (!pressedFilterApplied || pressedDrawable != drawable)) {
                originalColorFilter = DrawableHelper.unwrap(drawable).getColorFilter();
                pressedDrawable = drawable;
                pressedFilterApplied = true;
                // If BlendModes yields no mode, the shared filter stays null and
                // setColorFilter(null) clears the drawable's filter instead of tinting it.
                if (pressedColorFilter == null) {
                    BlendMode mode = BlendModes.fromCode(14);
                    if (mode != null) {
                        pressedColorFilter = new BlendModeColorFilter(0xFFCCCCCC, mode);
                    }
                }
                drawable.setColorFilter(pressedColorFilter);
            }
        } else {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                drawable = getBackground();
            }
            // Restores only when the drawable is the one that was tinted; if the image changed
            // meanwhile, the new drawable is left as is.
            if (drawable != null && pressedFilterApplied && pressedDrawable == drawable) {
                if (originalColorFilter != null) {
                    drawable.setColorFilter(originalColorFilter);
                } else {
                    drawable.clearColorFilter();
                }
                pressedDrawable = null;
                originalColorFilter = null;
                pressedFilterApplied = false;
            }
        }
    }

    public void setPriority(LoadPriority priority) {
        this.priority = priority;
        // A null priority is stored but leaves the request unchanged.
        if (glideRequest != null && priority != null) {
            glideRequest = (ImageRequest) glideRequest.priority(priority);
        }
    }

    public void setRequestManager(ImageRequestManager requestManager) {
        this.requestManager = requestManager;
        RequestOptionsBase request;
        // drawableMode and the scale type are read here, so both must be set before this call for
        // them to shape the request.
        if (drawableMode) {
            request = requestManager.forType(Drawable.class);
        } else {
            request = requestManager.forType(Bitmap.class)
                    .apply(ImageRequestManager.BITMAP_OPTIONS);
        }
        switch (getScaleType()) {
            case CENTER_CROP:
                request = (ImageRequest) request.downsampleTransform(
                        DownsampleMode.CENTER_OUTSIDE,
                        new CenterCropTransform());
                break;
            // FIT_START and FIT_END share FIT_CENTER's downsampling and transform. Scale types
            // with no case here get no transform.
            case FIT_START:
            case FIT_END:
            case FIT_CENTER: {
                RequestOptionsBase transformed = request
                        .downsampleTransform(DownsampleMode.FIT_CENTER,
                                new FitCenterTransform());
                transformed.scaleOnlyTransform = true;
                request = (ImageRequest) transformed;
                break;
            }
            case CENTER_INSIDE:
            // FIT_XY is treated like CENTER_INSIDE; the flag marks these transforms as scaling
            // only.
            case FIT_XY: {
                RequestOptionsBase transformed = request.downsampleTransform(
                        DownsampleMode.CENTER_INSIDE,
                        new CenterInsideTransform());
                transformed.scaleOnlyTransform = true;
                request = (ImageRequest) transformed;
                break;
            }
        }
        // The disk cache strategy is applied before setGlideRequest adds the placeholder, priority
        // and transition.
        setGlideRequest((ImageRequest) request.diskCacheStrategy(diskCacheStrategy));
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
    }

    public void setTransition(boolean transition) {
        this.transition = transition;
        updateRequestOptions();
    }

    public void setUri(Uri uri) {
        // Clears the stored URL, so getUrl returns null for images loaded by Uri.
        glideUrl = null;
        if (preload) {
            glideRequest.load(null).into(getCustomImageViewTarget());
        }
        ImageRequest request;
        if (uri == null) {
            request = glideRequest.load(uri);
        } else if ("android.resource".equals(uri.getScheme())) {
            request = glideRequest.applyResourceOptions(
                    glideRequest.load(uri));
        } else {
            request = glideRequest.load(uri);
        }

        request.into(getImageViewTarget());
    }

    public void setUrl(String url) {
        glideUrl = buildGlideUrl(url);

        if (preload) {
            glideRequest.load(null).into(getCustomImageViewTarget());
        }

        glideRequest.load(
                        TextUtils.isEmpty(url) ? url
                                : url.startsWith("http://") ||
                                url.startsWith("https://") ? glideUrl : url)
                .into(getImageViewTarget());
    }

    public void setUrlIntoView(String url) {
        glideUrl = buildGlideUrl(url);

        if (preload) {
            glideRequest.load(null).into(getCustomImageViewTarget());
        }

        // Unlike setUrl, this always loads the ImageUrl and uses intoView(this), so no target from
        // getImageViewTarget is involved.
        glideRequest.load(glideUrl).intoView(this);
    }

    @Override
    public final void toggle() {
        // A disabled or non-checkable view ignores toggles; refreshDrawableState reruns
        // onCreateDrawableState so selectors see the new state.
        if (checkable && isEnabled()) {
            checked = !checked;
            refreshDrawableState();
        }
    }

}
