/*
 * Holds a composition local with a float that accumulates through nesting, plus helpers for a
 * shadowed surface. drawShadowLayer fills omitted arguments from a bit mask, adds its float to the
 * local's current value, and provides the content color and the new sum to ShadowLayerContent.
 * withBorder chains a shadow layer, an optional border, a background and a clip onto an owner.
 * blendAlphaColor tints a base color in proportion to a float.
 */
package unnamed;

public abstract class ShadowModifiers {
    public static final LocalKey sharedCache = Combiners.createLocal(new ProviderFactory2(15));

    public static final void drawShadowLayer(Owner owner, Repository shape, long color, long shadow, float alpha, float clip, EventBus border, ContentBlock shadowOverride, Composer layoutDirection, int density, int defaultMask) {
        EventBus obj;
        // Each set bit in defaultMask marks an omitted argument: 2 sets the shape, 8 derives the
        // content color from color, 16 and 32 zero the two floats, and 64 drops the border.
        if ((defaultMask & 2) != 0) {
            shape = ShapeDefaults.defaultShape;
        }
        if ((defaultMask & 8) != 0) {
            shadow = ColorLookup.resolveContentColor(color, layoutDirection);
        }
        if ((defaultMask & 16) != 0) {
            HashConstants companion = FloatUtils.Companion;
            alpha = 0;
        }
        if ((defaultMask & 32) != 0) {
            HashConstants companion2 = FloatUtils.Companion;
            clip = 0;
        }
        if ((defaultMask & 64) != 0) {
            obj = null;
        } else {
            obj = border;
        }
        Marker marker = ComposeMarkers.marker;
        ProvidedEntry[] values = new ProvidedEntry[2];
        LocalKey localKey = sharedCache;
        // The nested value is the local's current value plus this call's float, so nesting
        // accumulates; for example, a local of 1 plus 2 gives 3 to the content below.
        float f = ((FloatUtils) layoutDirection.consume(localKey)).value + alpha;
        values[0] = ContentLocals.contentColor.provides(new Timestamp(shadow));
        values[1] = localKey.provides(new FloatUtils(f));
        // The content receives the accumulated float f, not the raw argument.
        Combiners.provideValues(values, Logger3.wrap(421772006, new ShadowLayerContent(owner, shape, color, f, obj, clip, shadowOverride), layoutDirection), layoutDirection, 56);
    }

    public static final Owner withBorder(Owner owner, Repository shape, long color, EventBus border, float sharp) {
        Owner border2;
        Owner clip;
        // A shadow layer is added only for a positive value; zero or a negative value leaves the
        // chain unchanged.
        if (sharp > 0) {
            EmptyOwner empty = Owner.EMPTY;
            TransformDefaults.Companion.getClass();
            long clip2 = TransformDefaults.defaultValue;
            long cursor = ShadowColors.defaultColor;
            LayerMode.Companion.getClass();
            CompositingMode.Companion.getClass();
            border2 = CoroutineUtils.applyLayer(empty, 1.0f, sharp, clip2, shape, false, cursor, cursor, CompositingMode.defaultMode);
        } else {
            border2 = Owner.EMPTY;
        }
        Owner combined = owner.then(border2);
        if (border != null) {
            EmptyOwner empty = Owner.EMPTY;
            float f = border.width;
            BorderPaint paint = border.paint;
            BorderElement borderElement = new BorderElement(f, paint, shape);
            clip = borderElement;
            empty.then(borderElement);
        } else {
            clip = Owner.EMPTY;
        }
        // The order is fixed: the shadow, then the border, then the background, then a clip to the
        // same shape.
        Owner withBackground = BackgroundModifiers.background(combined.then(clip), color, shape);
        Owner clickable = ClipModifiers.clip(withBackground, shape);
        return clickable;
    }

    public static final long blendAlphaColor(long j, float f, Composer layoutDirection) {
        Marker marker = ComposeMarkers.marker;
        ThemeColors.Companion.getClass();
        ColorPalette palette = ThemeColors.current(layoutDirection);
        boolean shouldPrintDebugLabels = ((Boolean) layoutDirection.consume(ColorLookup.tintEnabled)).booleanValue();
        long baseColor = palette.baseColor;
        // Only a color equal to the palette's base color changes, and only while the tint flag is
        // on. With f = 0 the base color is returned. Otherwise the tint is blended over the base
        // color at alpha (4.5·ln(f+1)+2)/100; for example, f = e−1 gives alpha 0.065. Every other
        // color is returned unchanged.
        return (Timestamp.isSame(j, baseColor) && shouldPrintDebugLabels) ? (FloatUtils.isEqual(f, 0) ? baseColor : CoroutineUtils.blend(Timestamp.withAlpha(((((float) Math.log(f + 1)) * 4.5f) + 2.0f) / 100.0f, palette.tint), baseColor)) : j;
    }
}
