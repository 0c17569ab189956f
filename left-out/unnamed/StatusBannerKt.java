/*
 * Compose UI functions written directly against the Composer API. ItemCard emits a column that
 * holds a row (a platform icon plus a text column with the name and the time or region) and, when
 * isCurrent is true, an extra accent caption. DetailsSection emits a column with up to two
 * labelled ChipGroup calls, one for all tags and one for the first three items. Each layout node
 * is opened with startReusableNode, created through NodeFactories.nodeFactory while inserting or
 * reused otherwise, configured through the NodeFactories setters in a fixed order, and closed with
 * end(true). Each function then registers a restart block holding its arguments.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class StatusBannerKt {
    /**
     * Emits one card for device. The outer column uses paddingSymmetric with 12 and 6. Below its
     * row, the optional caption is indented by iconSize + spacing (32 + 12 = 44), which lines it
     * up with the text column.
     */
    public static final void ItemCard(DeviceInfo device, boolean isCurrent, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1323857292);
        // Each parameter gets a two-bit slot in $dirty, ORed over the caller's $changed bits:
        // device adds 4 when changed and 2 when not, and isCurrent adds 32 or 16 in the same way.
        int $dirty = $changed | ($composer.changed(device) ? 4 : 2) | ($composer.changed(isCurrent) ? 32 : 16);
        // The second argument is false only when the masked bits equal 18, meaning both slots
        // report unchanged (2 | 16) and bit 1 is clear. For example, $dirty = 0x12 gives false and
        // leads to skipToGroupEnd.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            GroupKey invocationKey = ComposerKeys.invocation;
            float iconSize = 32;
            DpUnitsCompanion dpCompanion = DpUnits.Companion;
            float spacing = 12;
            ModifierCompanion modifier = Modifier.Companion;
            Modifier cardModifier = PaddingKt.paddingSymmetric(modifier, spacing, 6);
            Arrangements.INSTANCE.getClass();
            VerticalArrangement top = Arrangements.top;
            AlignmentCompanion.INSTANCE.getClass();
            HorizontalAlignment start = Alignments.start;
            // The column uses top arrangement and start alignment; the same top and start values
            // are reused later for the inner text column.
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
            // Long.hashCode folds the 64-bit compositeKeyHash into an int by XORing its two
            // halves. This hash, the current locals and the materialized modifier are captured
            // before the node is opened and are written to it by the setters below.
            int compositeKeyHash = Long.hashCode($composer.compositeKeyHash);
            androidx.compose.runtime.internal.oO0OO00 currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposeUtils.materialize($composer, cardModifier);
            DefaultsHolder.Companion.getClass();
            LayoutNodeConstructor nodeFactory = NodeFactories.nodeFactory;
            // A node is created only while the composer is inserting; otherwise the existing node
            // at this position is reused, and the following Updater calls apply the values to
            // whichever node is current.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            // Setter order is measure policy, composition locals, key hash, deactivation check,
            // then modifier; the other nodes in this file follow the same order.
            SetNodeModifierLambda setLayoutSetter = NodeFactories.setLayoutSetter;
            Updater.set($composer, setLayoutSetter, columnMeasurePolicy);
            UpdateNodeLambda setDataSetter = NodeFactories.setDataSetter;
            Updater.set($composer, setDataSetter, currentCompositionLocalMap);
            Integer keyHash = compositeKeyHash;
            IgnoreIntArgLambda setKeySetter = NodeFactories.setKeySetter;
            Updater.setKeyHash($composer, keyHash, setKeySetter);
            DeactivatedNodeCheck setCallbackSetter = NodeFactories.setCallbackSetter;
            Updater.apply($composer, setCallbackSetter);
            SetModifierLambda setModifierSetter = NodeFactories.setModifierSetter;
            Updater.set($composer, setModifierSetter, materializeModifier);
            ColumnScopeHolder columnScope = ColumnScopeHolder.INSTANCE;
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, $composer, 48);
            int compositeKeyHash2 = Long.hashCode($composer.compositeKeyHash);
            androidx.compose.runtime.internal.oO0OO00 currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
            // The row materializes the bare Modifier.Companion, so it adds no padding or size of
            // its own.
            Modifier materializeModifier2 = ComposeUtils.materialize($composer, modifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setLayoutSetter, rowMeasurePolicy);
            Updater.set($composer, setDataSetter, currentCompositionLocalMap2);
            Updater.setKeyHash($composer, compositeKeyHash2, setKeySetter);
            Updater.apply($composer, setCallbackSetter);
            Updater.set($composer, setModifierSetter, materializeModifier2);
            RowScopeHolder rowScope = RowScopeHolder.INSTANCE;
            // Platform 1 picks iconPrimary, platform 2 picks iconSecondary, and any other value
            // falls back to iconTertiary. Each branch opens its own replaceable group with a
            // distinct key, so each icon variant keeps a separate group identity.
            int platform = device.platform;
            Platform android = Platform.Android;
            if (platform == 1) {
                $composer.startReplaceableGroup(-866007968);
                IconResources.INSTANCE.getClass();
                Painter painterResource = UiUtils.painterResource(IconResources.iconPrimary, $composer);
                ColorTokens.INSTANCE.getClass();
                long background = ColorTokens.background;
                // Platform 1 draws a 32-sized icon tinted with ColorTokens.background. The other
                // two branches add padding of 4 inside that 32 size and tint with the theme's
                // textPrimary.
                IconKt.Icon(painterResource, null, SizeKt.size(modifier, iconSize), background, $composer, 3512, 0);
                $composer.end(false);
            } else if (platform == 2) {
                $composer.startReplaceableGroup(-865650011);
                IconResources.INSTANCE.getClass();
                Painter painterResource2 = UiUtils.painterResource(IconResources.iconSecondary, $composer);
                MaterialTheme.INSTANCE.getClass();
                long textPrimary = MaterialTheme.getColors($composer).textPrimary;
                IconKt.Icon(painterResource2, null, PaddingKt.padding(SizeKt.size(modifier, iconSize), 4), textPrimary, $composer, 440, 0);
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(-865283777);
                IconResources.INSTANCE.getClass();
                Painter painterResource3 = UiUtils.painterResource(IconResources.iconTertiary, $composer);
                MaterialTheme.INSTANCE.getClass();
                long textPrimary = MaterialTheme.getColors($composer).textPrimary;
                IconKt.Icon(painterResource3, null, PaddingKt.padding(SizeKt.size(modifier, iconSize), 4), textPrimary, $composer, 440, 0);
                $composer.end(false);
            }
            // The text column modifier puts spacing (12) on the first padding edge argument and 0
            // on the other three, then passes through rowScope.weighted so the column shares the
            // row's width after the icon.
            Modifier textColumnModifier = rowScope.weighted(PaddingKt.paddingEdges(modifier, spacing, 0.0F, 0.0F, 0.0F, 14));
            ColumnMeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
            int compositeKeyHash3 = Long.hashCode($composer.compositeKeyHash);
            androidx.compose.runtime.internal.oO0OO00 currentCompositionLocalMap3 = $composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier3 = ComposeUtils.materialize($composer, textColumnModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setLayoutSetter, columnMeasurePolicy2);
            Updater.set($composer, setDataSetter, currentCompositionLocalMap3);
            Updater.setKeyHash($composer, compositeKeyHash3, setKeySetter);
            Updater.apply($composer, setCallbackSetter);
            Updater.set($composer, setModifierSetter, materializeModifier3);
            String deviceName = device.name;
            // A null device name is shown as "Unknown", drawn at title size in textPrimary with
            // ellipsis overflow.
            String str = deviceName == null ? "Unknown" : deviceName;
            MaterialTheme.INSTANCE.getClass();
            long nameColor = MaterialTheme.getColors($composer).textPrimary;
            FontSizes.INSTANCE.getClass();
            long titleSize = FontSizes.title;
            TextOverflows.INSTANCE.getClass();
            TextKt.Text(str, modifier, nameColor, null, titleSize, null, 0L, null, 0L, TextOverflows.ellipsis, false, 2, 0, null, $composer,
                    48, 24960, 241640);
            TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
            long time = device.time;
            DateFormats.INSTANCE.getClass();
            String pattern = Resources.stringResource(DateFormats.pattern, $composer);
            timeFormatter.getClass();
            // The timestamp is formatted with the pattern read from the DateFormats.pattern string
            // resource.
            String timeStr = TimeFormatter.format(time, pattern);
            String region = device.region;
            // The region is appended after ", " only when it is non-null and non-empty. For
            // example, time "10:30" with region "EU" gives "10:30, EU", while a null or "" region
            // leaves just the time.
            String timeText = region != null && region.length() != 0 ? Strings.concat(timeStr, ", ", region) : timeStr;
            long timeColor = MaterialTheme.getColors($composer).textTertiary;
            long captionSize = FontSizes.caption;
            TextKt.Text(timeText, modifier, timeColor, null, captionSize, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 48, 0,
                    262120);
            // These two ends close the text column and then the row, in reverse order of opening;
            // the outer column stays open so the caption below lands inside it.
            $composer.end(true);
            $composer.end(true);
            // The else branch opens and closes an empty group, so both states emit a group at this
            // spot.
            if (isCurrent) {
                $composer.startReplaceableGroup(215803046);
                StringRes.INSTANCE.getClass();
                String string = ComposeUtils.getString(StringRes.hintId);
                long accent = MaterialTheme.getColors($composer).accent;
                // An indent of 32 + 12 = 44 aligns the accent caption with the name text above it,
                // past the icon and the text column's leading padding.
                TextKt.Text(string, PaddingKt.paddingEdges(modifier, iconSize + spacing, 0.0F, 0.0F, 0.0F, 14), accent, null, captionSize, null,
                        0L, null, 0L, 0, false, 0, 0, null, $composer, 48, 0, 262120);
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(216076280);
                $composer.end(false);
            }
            // Closes the outer column node opened at the start of the body.
            $composer.end(true);
        } else {
            // When skipping, the composer moves to the end of the group without emitting the body
            // again.
            $composer.skipToGroupEnd();
        }
        // A non-null scope gets a RecomposeLambda holding device, isCurrent and $changed, so the
        // function can be run again with the same arguments.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RecomposeLambda(device, isCurrent, $changed, 2);
        }
    }

    /**
     * Wraps list in a full-width Surface. The content color is Palette.primary when highlight is
     * true and primary at 0.5 alpha otherwise. The chips are emitted by a ChipGroupLambda, which
     * captures list, inside a remembered composable lambda.
     */
    public static final void ChipGroup(boolean highlight, List list, Composer $composer, int $changed) {
        $composer.startRestartGroup(800704806);
        // Only list is checked with composer.changed (32 when changed, 16 when not); highlight
        // reaches $dirty only through the caller's $changed bits.
        int $dirty = ($composer.changed(list) ? 32 : 16) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            GroupKey invocationKey = ComposerKeys.invocation;
            ModifierCompanion modifier = Modifier.Companion;
            FillModifier fillModifier = SizeKt.fillMaxWidth;
            modifier.getClass();
            SurfaceDefaults.INSTANCE.getClass();
            SurfaceColorsHolder colors = SurfaceDefaults.colors($composer);
            long contentColor;
            if (highlight) {
                Palette.INSTANCE.getClass();
                contentColor = Palette.primary;
            } else {
                Palette.INSTANCE.getClass();
                contentColor = ColorTokens.withAlpha(0.5F, Palette.primary);
            }
            // The Surface gets the default surface colors with the chosen content color swapped
            // in, and the default surface shape.
            SurfaceKt.Surface(fillModifier, null, SurfaceColorsHolder.withContentColor(colors, contentColor), SurfaceDefaults.shape(), null,
                    ComposableLambdaKt.rememberComposableLambda(886574196, new ChipGroupLambda(5, list), $composer), $composer, 196614, 18);
        } else {
            $composer.skipToGroupEnd();
        }
        // A non-null scope stores a RecomposeLambda with highlight, list and $changed for
        // re-running.
        ScopeUpdateScope it = $composer.endRestartGroup();
        if (it != null) {
            it.block = new RecomposeLambda(highlight, list, $changed);
        }
    }

    /**
     * Emits a column with two optional sections. The first is a title caption plus a highlighted
     * ChipGroup of all tags; the second is a subtitle caption plus a dimmed ChipGroup of at most
     * three items. A null or empty source emits only an empty group in its place.
     */
    public static final void DetailsSection(DetailsModel details, Composer $composer, int $changed) {
        $composer.startRestartGroup(853712334);
        // This is a single-parameter dirty check: details adds 4 when changed and 2 when not, and
        // under mask 3 the value 2 means unchanged with bit 1 clear.
        int $dirty = $changed | ($composer.changed(details) ? 4 : 2);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            GroupKey invocationKey = ComposerKeys.invocation;
            ModifierCompanion modifier = Modifier.Companion;
            Arrangements.INSTANCE.getClass();
            VerticalArrangement top = Arrangements.top;
            AlignmentCompanion.INSTANCE.getClass();
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, Alignments.start, $composer, 0);
            int compositeKeyHash = Long.hashCode($composer.compositeKeyHash);
            androidx.compose.runtime.internal.oO0OO00 currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposeUtils.materialize($composer, modifier);
            DefaultsHolder.Companion.getClass();
            LayoutNodeConstructor nodeFactory = NodeFactories.nodeFactory;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, NodeFactories.setLayoutSetter, columnMeasurePolicy);
            Updater.set($composer, NodeFactories.setDataSetter, currentCompositionLocalMap);
            Updater.setKeyHash($composer, compositeKeyHash, NodeFactories.setKeySetter);
            Updater.apply($composer, NodeFactories.setCallbackSetter);
            Updater.set($composer, NodeFactories.setModifierSetter, materializeModifier);
            ColumnScopeHolder columnScope = ColumnScopeHolder.INSTANCE;
            Collection collection = details.tags;
            if (collection != null && !collection.isEmpty()) {
                $composer.startReplaceableGroup(-834954143);
                StringRes.INSTANCE.getClass();
                String string = ComposeUtils.getString(StringRes.titleId);
                MaterialTheme.INSTANCE.getClass();
                long textPrimary = MaterialTheme.getColors($composer).textPrimary;
                FontSizes.INSTANCE.getClass();
                long captionSize = FontSizes.caption;
                float spacing = 12;
                DpUnitsCompanion dpCompanion = DpUnits.Companion;
                // The caption padding puts spacing (12) on the first two edge arguments and 0 and
                // 2 on the last two, then the tag chips follow directly below.
                TextKt.Text(string, PaddingKt.paddingEdges(modifier, spacing, spacing, 0.0F, 2, 4), textPrimary, null, captionSize, null, 0L, null, 0L, 0,
                        false, 0, 0, null, $composer, 48, 0, 262120);
                // Tags are copied into a List with toList, because ChipGroup takes a List while
                // tags is read as a Collection.
                ChipGroup(true, CollectionsKt.toList(collection), $composer, 6);
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(-834588002);
                $composer.end(false);
            }
            List list = details.items;
            if (list != null && !list.isEmpty()) {
                $composer.startReplaceableGroup(-834458360);
                // Only the first three items are shown. A list of 5 passes subList(0, 3), a view
                // over elements 0 to 2, while lists of 3 or fewer pass through unchanged.
                List limitedItems = list.size() > 3 ? list.subList(0, 3) : list;
                StringRes.INSTANCE.getClass();
                String string2 = ComposeUtils.getString(StringRes.subtitleId);
                MaterialTheme.INSTANCE.getClass();
                long textSecondary = MaterialTheme.getColors($composer).textSecondary;
                FontSizes.INSTANCE.getClass();
                long captionSize = FontSizes.caption;
                float spacing = 12;
                DpUnitsCompanion dpCompanion = DpUnits.Companion;
                TextKt.Text(string2, PaddingKt.paddingEdges(modifier, spacing, spacing, 0.0F, 2, 4), textSecondary, null, captionSize, null, 0L, null, 0L, 0,
                        false, 0, 0, null, $composer, 48, 0, 262120);
                // Items are passed with highlight false, so their chips use primary at 0.5 alpha.
                ChipGroup(false, limitedItems, $composer, 6);
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(-833975938);
                $composer.end(false);
            }
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        // A non-null scope stores an IndexedLambda carrying $changed and details, so the section
        // can be re-run.
        ScopeUpdateScope it = $composer.endRestartGroup();
        if (it != null) {
            it.block = new IndexedLambda($changed, 23, details);
        }
    }
}
