/*
 * Supplies one of many unrelated values, chosen by the index fixed at construction; each invoke
 * call runs only the case for that index. Some cases build a new object on every call, such as
 * states, serializers and formats. Others return shared singletons, run a UI side effect and
 * return Unit, or return null. Every index from 27 upward, and any negative index, falls through
 * to the default offset formatter.
 */
package unnamed;

import android.net.Uri;

import app.dalsatix.passstore.R;

import toolkit.base.BaseActivity;

import java.time.format.DateTimeFormatterBuilder;
import java.util.List;

public final class ProviderFactory2 implements BooleanSupplier {
    /**
     * Selects the switch case and never changes after construction.
     */
    public final int index;

    public ProviderFactory2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new DefaultState();
            case 1:
                TaskDispatcher taskDispatcher = DispatcherRegistry.DEFAULT;
                // Returns the shared IoDispatcher instance.
                return IoDispatcher.INSTANCE;
            case 2:
                BaseActivity.ActivityHolder activityHolder = BaseActivity.holder;
                activityHolder.getClass();
                // With no current activity nothing opens, but Unit is still returned.
                BaseActivity currentActivity = BaseActivity.ActivityHolder.getCurrentActivity();
                if (currentActivity != null) {
                    // Opens a fixed agreement page, passing true as the third argument.
                    BrowserUtils.openUrl(currentActivity, Uri.parse("https://app.example/agreement/member"), true);
                }
                return Unit.INSTANCE;
            case 3:
                UiActions.INSTANCE.getClass();
                // Posts a UI action and returns Unit without waiting for it to run.
                UiActions.post(new ActionLambda(31, null, null));
                return Unit.INSTANCE;
            // Cases 4 and 5 only return Unit.
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return new DefaultOptions();
            case 7:
                TaskScheduler taskScheduler = SchedulerProvider.DEFAULT;
                // Cases 7, 9 and 16 return null rather than a value.
                return null;
            case 8:
                return new CounterState(0);
            case 9:
                ExecutorHandle primaryExecutor = PrimaryExecutors.DEFAULT;
                return null;
            case 10:
                PercentDefaults.instance.getClass();
                PercentValue leftPercent = PercentDefaults.leftPercent;
                PercentValue rightPercent = PercentDefaults.rightPercent;
                PercentValue topPercent = PercentDefaults.topPercent;
                PercentValue bottomPercent = PercentDefaults.bottomPercent;
                PercentValue endPercent = PercentDefaults.endPercent;
                PercentValue startPercent = PercentDefaults.startPercent;
                PercentValue centerPercent = PercentDefaults.centerPercent;
                PercentValue halfPercent = PercentDefaults.halfPercent;
                // Builds the box from eight shared percent defaults, in the order they are read
                // here.
                return new PercentBox(leftPercent, rightPercent, topPercent, bottomPercent, endPercent, startPercent, centerPercent, halfPercent);
            case 11:
                UmengInitTask umengInitTask = UmengInitTask.INSTANCE;
                ClipboardUtil.INSTANCE.getClass();
                UiActions uiActions = UiActions.INSTANCE;
                // Shows a toast with the privilege string resource, then returns Unit.
                ToastHelper.showToast(R.string.prime_privilege);
                uiActions.getClass();
                return Unit.INSTANCE;
            case 12:
                ClassRef classRef = ClassRefs.of(AlgorithmIdProvider.class);
                DefaultAlgorithmId defaultAlgorithmId = DefaultAlgorithmId.INSTANCE;
                DefaultBinder[] binders = new DefaultBinder[0];
                // Binds the AlgorithmIdProvider class to its default id with an empty binder
                // array.
                return new ContextualBinder(classRef, defaultAlgorithmId, binders);
            case 13:
                DeviceListResponse.Companion companion = DeviceListResponse.Companion;
                DeviceInfo.DeviceInfoSerializer deviceInfoSerializer = DeviceInfo.DeviceInfoSerializer.INSTANCE;
                // Cases 13 and 14 build the same kind of list serializer over device-info
                // elements, a new one on each call.
                return new ElementListSerializer(deviceInfoSerializer, 0);
            case 14:
                DeviceListResponse.Companion companion2 = DeviceListResponse.Companion;
                DeviceInfo.DeviceInfoSerializer deviceInfoSerializer2 = DeviceInfo.DeviceInfoSerializer.INSTANCE;
                return new ElementListSerializer(deviceInfoSerializer2, 0);
            case 15:
                return new FloatUtils(0);
            case 16:
                ExecutorHandle secondaryExecutor = SecondaryExecutors.DEFAULT;
                return null;
            case 17:
                // Cases 17 and 18 return shared singleton values.
                return EmptyValue.INSTANCE;
            case 18:
                return NoneValue.INSTANCE;
            case 19:
                DispatchFunction1 dispatchFunction = new DispatchFunction1(0);
                ToolbarState toolbarState = new ToolbarState(dispatchFunction);
                ToolbarStates.INSTANCE.getClass();
                // The mapped field is derived from the state's source right after construction, so
                // the returned state already carries both.
                toolbarState.mapped = StateMapping.map(toolbarState.source);
                return toolbarState;
            case 20:
                FeatureSet featureSet = Features.DEFAULT;
                // Returns TRUE for every call.
                return Boolean.TRUE;
            case 21:
                TextStyleTokens.INSTANCE.getClass();
                Paint2 displayLarge = TextStyleTokens.displayLarge;
                Paint2 displayMedium = TextStyleTokens.displayMedium;
                Paint2 displaySmall = TextStyleTokens.displaySmall;
                Paint2 headlineLarge = TextStyleTokens.headlineLarge;
                Paint2 headlineMedium = TextStyleTokens.headlineMedium;
                Paint2 headlineSmall = TextStyleTokens.headlineSmall;
                Paint2 titleLarge = TextStyleTokens.titleLarge;
                Paint2 titleMedium = TextStyleTokens.titleMedium;
                Paint2 titleSmall = TextStyleTokens.titleSmall;
                Paint2 bodyLarge = TextStyleTokens.bodyLarge;
                Paint2 bodyMedium = TextStyleTokens.bodyMedium;
                Paint2 bodySmall = TextStyleTokens.bodySmall;
                Paint2 labelLarge = TextStyleTokens.labelLarge;
                Paint2 labelMedium = TextStyleTokens.labelMedium;
                Paint2 labelSmall = TextStyleTokens.labelSmall;
                // The same fifteen styles are passed twice in the same order, so the second group
                // of fifteen arguments matches the first.
                return new TypographySet(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
            case 22:
                OffsetFormat.Companion.getClass();
                Store store = new Store();
                // Cases 22 and 23 differ only in the callbacks passed to the alternatives call.
                // The store behind the appender supplies the item list that becomes the format
                // sequence.
                Combiners.alternatives(new StoreAppender(store), new ErrorCallback[]{new DispatchFunction1(6)}, new DispatchFunction1(7));
                Unit unit2 = Unit.INSTANCE;
                List items = store.build().items;
                return new OffsetFormat(new FormatSequence(items));
            case 23:
                OffsetFormat.Companion.getClass();
                Store store2 = new Store();
                Combiners.alternatives(new StoreAppender(store2), new ErrorCallback[]{new DispatchFunction1(8)}, new DispatchFunction1(9));
                Unit unit3 = Unit.INSTANCE;
                List items2 = store2.build().items;
                return new OffsetFormat(new FormatSequence(items2));
            case 24:
                OffsetFormat.Companion.getClass();
                Store store3 = new Store();
                PaddingMode padding = PaddingMode.ZERO;
                FirstStep firstStep = new FirstStep();
                Command firstCommand = new Command(firstStep);
                // The first step is wrapped in an OptionalCommand, while the second is added as a
                // plain Command.
                store3.add(new OptionalCommand(firstCommand));
                PaddingMode padding2 = PaddingMode.ZERO;
                SecondStep secondStep = new SecondStep();
                store3.add(new Command(secondStep));
                Unit unit4 = Unit.INSTANCE;
                List items3 = store3.build().items;
                return new OffsetFormat(new FormatSequence(items3));
            case 25:
                // Offset ID format: a zero offset prints as Z, others print like +05:30 or
                // +05:30:15, and parsing ignores letter case.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 26:
                // Compact format: zero prints as Z, and minutes and seconds appear only when
                // non-zero, with no colons, so +05:30 prints +0530 and +05:00 prints +05.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            default:
                // Hours and minutes always print without a colon and zero prints as +0000, so
                // +05:30 prints +0530.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
        }
    }
}
