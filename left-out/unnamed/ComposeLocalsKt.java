/*
 * Declares a set of holders, each built around a singleton default supplier. provideOwnerLocals
 * runs inside a restartable composable group and binds most of these holders to values read from
 * an owner view. It fills a 22-entry ProvidedValue array, one slot per pairing, and hands it with
 * the content function to Combiners.provideCommon. When none of the three inputs report a change,
 * the group is skipped. Either way, the recompose scope returned at the end gets a block built
 * from the same arguments. throwMissingLocal always throws, naming the missing local.
 */
package unnamed;

public abstract class ComposeLocalsKt {

   public static final SchedulerHolder localAccessibilityManager;
   public static final SchedulerHolder localAutofill;
   public static final SchedulerHolder localAutofillTree;
   public static final SchedulerHolder localAutofillManager;
   public static final SchedulerHolder localClipboardManager;
   public static final SchedulerHolder localClipboard;
   public static final SchedulerHolder localGraphicsContext;
   public static final SchedulerHolder localDensity;
   public static final SchedulerHolder localFocusOwner;
   public static final SchedulerHolder localFontLoader;
   public static final SchedulerHolder localFontFamilyResolver;
   public static final SchedulerHolder localHapticFeedback;
   public static final SchedulerHolder localInputModeManager;
   public static final SchedulerHolder localLayoutDirection;
   public static final SchedulerHolder localTextInputService;
   public static final SchedulerHolder localSoftwareKeyboardController;
   public static final SchedulerHolder localTextToolbar;
   public static final SchedulerHolder localSharedState;
   public static final SchedulerHolder localViewConfiguration;
   public static final SchedulerHolder localWindowInfo;
   public static final SchedulerHolder localPointerIconService;
   /**
    * This is the only local built through Combiners.createStatic rather than a SchedulerHolder.
    * Like localPlatformState, it is not among the values provided in provideOwnerLocals.
    */
   public static final StaticProvider localDefaultContext;
   public static final SchedulerHolder localPlatformState;

   // ============= static initializers =============

   static {
      // Every holder is created once when the class loads, each around its own singleton supplier.
      // No assignment here reads another field, so the order can change freely.
      localAccessibilityManager = new SchedulerHolder(AccessibilityManagerProvider.INSTANCE);
      localAutofill = new SchedulerHolder(NullSupplier.INSTANCE);
      localAutofillTree = new SchedulerHolder(AutofillTreeProvider.INSTANCE);
      localAutofillManager = new SchedulerHolder(LocalAutofillProvider.INSTANCE);
      localClipboardManager = new SchedulerHolder(ClipboardManagerProvider.INSTANCE);
      localClipboard = new SchedulerHolder(ClipboardProvider.INSTANCE);
      localGraphicsContext = new SchedulerHolder(GraphicsContextDefault.INSTANCE);
      localDensity = new SchedulerHolder(DensityProvider.INSTANCE);
      localFocusOwner = new SchedulerHolder(FocusOwnerProvider.INSTANCE);
      localFontLoader = new SchedulerHolder(FontLoaderProvider.INSTANCE);
      localFontFamilyResolver = new SchedulerHolder(FontFamilyResolverProvider.INSTANCE);
      localHapticFeedback = new SchedulerHolder(HapticFeedbackProvider.INSTANCE);
      localInputModeManager = new SchedulerHolder(LocalInputManagerProvider.INSTANCE);
      localLayoutDirection = new SchedulerHolder(LayoutDirectionProvider.INSTANCE);
      localTextInputService = new SchedulerHolder(TextInputServiceProvider.INSTANCE);
      localSoftwareKeyboardController = new SchedulerHolder(SoftwareKeyboardProvider.INSTANCE);
      localTextToolbar = new SchedulerHolder(TextToolbarProvider.INSTANCE);
      localSharedState = new SchedulerHolder(DefaultUriHandlerProvider.INSTANCE);
      localViewConfiguration = new SchedulerHolder(ViewConfigurationProvider.INSTANCE);
      localWindowInfo = new SchedulerHolder(WindowInfoProvider.INSTANCE);
      localPointerIconService = new SchedulerHolder(PointerIconServiceProvider.INSTANCE);
      localDefaultContext = Combiners.createStatic(DefaultContextProvider.INSTANCE);
      localPlatformState = new SchedulerHolder(PlatformStateProvider.INSTANCE);
   }

   // ============= static code =============

   public static final void provideOwnerLocals(Owner owner, SharedState sharedState, Function2 content, Composer composer, int changed) {
      // The integer is the group key. It must stay identical between calls so the composer can
      // match this group with the one recorded earlier.
      composer.startRestartGroup(1925803616);
      // Each argument gets its own 3-bit field: owner in bits 1-3, sharedState in bits 4-6 and
      // content in bits 7-9. The higher value of each pair marks a change. For example, with
      // changed = 0 and only content differing, dirty = 0x2 | 0x10 | 0x100 = 0x112.
      int dirty = changed
            | (composer.changed(owner) ? 0x4 : 0x2)
            | (composer.changed(sharedState) ? 0x20 : 0x10)
            | (composer.changedInstance(content) ? 0x100 : 0x80);
      // 0x93 keeps bit 0 and the "unchanged" bit of each argument. The result equals 0x92 only
      // when all three report unchanged and bit 0 is clear. So 0x112 & 0x93 = 0x12, which is not
      // 0x92, and the second argument is true.
      if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 0x92)) {
         ComposeDefault defaults = ComposeDefaults.instance;
         ProvidedValue[] values = new ProvidedValue[22];
         // The owner must actually be a LayoutBoundsView, otherwise this cast throws
         // ClassCastException before anything is provided.
         LayoutBoundsView lView = (LayoutBoundsView) owner;
         AccessibilityManagerApi acManager = lView.getAccessibilityManager();
         values[0] = localAccessibilityManager.provides(acManager);
         values[1] = localAutofill.provides(lView.getAutofill());
         values[2] = localAutofillManager.provides(lView.getAutofillManager());
         values[3] = localAutofillTree.provides(lView.getAutofillTree());
         values[4] = localClipboardManager.provides(lView.getClipboardManager());
         values[5] = localClipboard.provides(lView.getClipboard());
         values[6] = localDensity.provides(lView.getDensity());
         values[7] = localFocusOwner.provides(lView.getFocusOwner());

         // canOverride is cleared only on the two font entries, slots 8 and 9; every other entry
         // keeps whatever provides returned.
         ProvidedValue provideWrapper = localFontLoader.provides(lView.getFontLoader());
         provideWrapper.canOverride = false;
         values[8] = provideWrapper;
         provideWrapper = localFontFamilyResolver.provides(lView.getFontFamilyResolver());
         provideWrapper.canOverride = false;
         values[9] = provideWrapper;

         values[10] = localHapticFeedback.provides(lView.getHapticFeedBack());
         values[11] = localInputModeManager.provides(lView.getInputModeManager());
         values[12] = localLayoutDirection.provides(lView.getComposeLayoutDirection());
         values[13] = localTextInputService.provides(lView.getTextInputService());
         values[14] = localSoftwareKeyboardController.provides(lView.getSoftwareKeyboardController());
         values[15] = localTextToolbar.provides(lView.getTextToolbar());
         // This is the only slot filled from a parameter of this method instead of from a getter
         // on the view.
         values[16] = localSharedState.provides(sharedState);
         values[17] = localViewConfiguration.provides(lView.getViewConfiguration());
         values[18] = localWindowInfo.provides(lView.getWindowInfo());
         values[19] = localPointerIconService.provides(lView.getPointerIconService());
         values[20] = localGraphicsContext.provides(lView.getGraphicsContext());

         // The last slot comes from RetainedLocalProvider rather than from a holder declared here.
         // With it, all 22 slots are filled before the array is passed on.
         ProvidedValue back = RetainedLocalProvider.INSTANCE.provides(lView.getRetainedValuesStore());
         values[21] = back;

         // Shifting right by 3 moves content's change bits from bits 7-9 down into the 0x70 field.
         // For example, 0x100 >> 3 = 0x20, and 0x20 | 8 = 0x28.
         Combiners.provideCommon(values, content, composer, dirty >> 3 & 0x70 | 8);
      } else {
         composer.skipToGroupEnd();
      }
      // A null scope means nothing needs a restart block. Otherwise the block stores the caller's
      // original changed value, not dirty.
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ProvideAndroidLocalsBlock(owner, sharedState, content, changed, 2);
      }
   }

   /**
    * Declared void, but it never returns normally; every call ends in IllegalStateException naming
    * the local.
    */
   public static final void throwMissingLocal(String name) {
      throw new IllegalStateException(("CompositionLocal " + name + " not present").toString());
   }
}
