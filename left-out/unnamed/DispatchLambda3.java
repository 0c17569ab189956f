/*
 * Packs three unrelated four-argument callbacks into one QuadFunction, chosen by variant. Variant
 * 0 resolves a Typeface for a ParagraphFontState, variant 1 builds an SQLiteCursor after binding
 * query arguments, and any other value renders one subscription page into a Composer. The target
 * field is cast to the type its variant needs, so a mismatched variant and target throws
 * ClassCastException. Each case also casts the four arguments in place, so callers must pass them
 * in the order that case reads them.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

public final class DispatchLambda3 implements QuadFunction {
    /**
     * Selects the branch in invoke, and every value other than 0 and 1 takes the page-rendering
     * branch.
     */
    public final int variant;

    public final Object target;

    public DispatchLambda3(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Typeface typeface;
        // The return type differs by case: a Typeface, an SQLiteCursor, or UnitValue.INSTANCE.
        switch (this.variant) {
            case 0:
                // Resolves the typeface and tracks non-immutable results
                ParagraphFontState state = (ParagraphFontState) this.target;
                FontFamilySpec family = (FontFamilySpec) obj;
                FontWeightSpec weight = (FontWeightSpec) obj2;
                FontStyleSpec style = (FontStyleSpec) obj3;
                FontSynthesisSpec synthesis = (FontSynthesisSpec) obj4;
                TypefaceResolver typefaceResolver = state.fontResolver;
                int styleValue = style.value;
                int synthesisValue = synthesis.value;
                // Style and synthesis are passed as their raw int values, and the resolver is cast
                // to FontResolver.
                ResolvedTypeface resolve = ((FontResolver) typefaceResolver).resolve(family, weight, styleValue, synthesisValue);
                // When the result is not a ResolvedTypeface instance, it is wrapped with the
                // current cache in a new MultiTypeHolder. That holder replaces
                // state.typefaceCache, and the typeface is read from its tertiary field.
                if (!(resolve instanceof ResolvedTypeface)) {
                    MultiTypeHolder multiTypeHolder = new MultiTypeHolder(resolve, state.typefaceCache);
                    state.typefaceCache = multiTypeHolder;
                    typeface = (Typeface) multiTypeHolder.tertiary;
                } else {
                    // Otherwise the typeface comes straight from the resolved value.
                    typeface = (Typeface) resolve.value;
                }
                return typeface;
            case 1:
                // Cursor factory that binds the query arguments first
                BindableQuery boundQuery = (BindableQuery) this.target;
                // The four arguments follow the order of SQLiteDatabase.CursorFactory.newCursor:
                // database, driver, edit table, query.
                SQLiteDatabase db = (SQLiteDatabase) obj;
                SQLiteCursorDriver masterQuery = (SQLiteCursorDriver) obj2;
                String editTable = (String) obj3;
                SQLiteQuery query = (SQLiteQuery) obj4;
                // The SQLiteQuery is wrapped in a QueryProgram with 0 as its second argument and
                // handed to bindTo before the cursor is built on that same query object.
                boundQuery.bindTo(new QueryProgram(query, 0));
                return new SQLiteCursor(masterQuery, editTable, query);
            default:
                // Renders the screen for the selected page
                SubscriptionController controller = (SubscriptionController) this.target;
                ContentScope scope = (ContentScope) obj;
                SubscriptionPage page = (SubscriptionPage) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Integer) obj4).intValue();
                CompositionKey compositionKey = CompositionKeys.DEFAULT;
                // The page ordinal picks the screen. 0 shows SubscriptionScreen with no view
                // model; 1 to 4 show the Purchase, History, Devices and Account screens; any other
                // ordinal ends in failNoBranch.
                int ordinal = page.ordinal();
                if (ordinal == 0) {
                    // Every branch calls oO0o0oo with its own fixed key first and oO0Oo0o(false)
                    // after its screen is emitted.
                    composer.oO0o0oo(225241553);
                    SubscriptionScreenKt.SubscriptionScreen(controller, composer, 0);
                    composer.oO0Oo0o(false);
                } else if (ordinal == 1) {
                    composer.oO0o0oo(-1607339714);
                    // The stored initializer is reused across calls. It is rebuilt only when
                    // oO0OOOO reports the controller changed or the slot still holds
                    // ComposerSlots.EMPTY.
                    boolean changed = composer.oO0OOOO(controller);
                    Object remembered = composer.oO0o0OOo();
                    if (changed || remembered == ComposerSlots.EMPTY) {
                        // DispatchingFunction variant 2 serves the purchase page, while the
                        // history, devices and account pages use 3, 4 and 5.
                        remembered = new DispatchingFunction(controller, 2);
                        composer.oO0oO00o(remembered);
                    }
                    ErrorCallback initializer = (ErrorCallback) remembered;
                    LocalViewModelOwner localOwner = LocalViewModelOwner.INSTANCE;
                    localOwner.getClass();
                    // A view model needs an owner from the composition. Without one,
                    // raiseIllegalState is called with the message, and null is returned if that
                    // call comes back.
                    ViewModelOwner owner = LocalViewModelOwner.current(composer);
                    if (owner != null) {
                        KClassRef modelClass = ClassRefs.of(PurchaseViewModel.class);
                        // The factory has a single initializer, registered for PurchaseViewModel,
                        // which is the remembered function.
                        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
                        factoryBuilder.addInitializer(ClassRefs.of(PurchaseViewModel.class), initializer);
                        // Creation extras come from the owner when it implements
                        // HasDefaultViewModelProvider; otherwise the empty extras are used. The
                        // obtained view model is then passed to PurchaseScreen.
                        PurchaseScreenKt.PurchaseScreen((PurchaseViewModel) StringBytes.obtainViewModel(modelClass, owner, factoryBuilder.build(), owner instanceof HasDefaultViewModelProvider ? ((HasDefaultViewModelProvider) owner).getDefaultViewModelCreationExtras() : CreationExtraDefaults.INSTANCE.empty, composer), null, composer, 0);
                        composer.oO0Oo0o(false);
                    } else {
                        CoroutineErrors.raiseIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                } else if (ordinal == 2) {
                    composer.oO0o0oo(-1606997381);
                    // Same pattern as the purchase page, here for HistoryViewModel with
                    // initializer variant 3.
                    boolean changed = composer.oO0OOOO(controller);
                    Object remembered = composer.oO0o0OOo();
                    if (changed || remembered == ComposerSlots.EMPTY) {
                        remembered = new DispatchingFunction(controller, 3);
                        composer.oO0oO00o(remembered);
                    }
                    ErrorCallback initializer = (ErrorCallback) remembered;
                    LocalViewModelOwner localOwner = LocalViewModelOwner.INSTANCE;
                    localOwner.getClass();
                    ViewModelOwner owner = LocalViewModelOwner.current(composer);
                    if (owner != null) {
                        KClassRef modelClass = ClassRefs.of(HistoryViewModel.class);
                        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
                        factoryBuilder.addInitializer(ClassRefs.of(HistoryViewModel.class), initializer);
                        HistoryScreenKt.HistoryScreen((HistoryViewModel) StringBytes.obtainViewModel(modelClass, owner, factoryBuilder.build(), owner instanceof HasDefaultViewModelProvider ? ((HasDefaultViewModelProvider) owner).getDefaultViewModelCreationExtras() : CreationExtraDefaults.INSTANCE.empty, composer), null, composer, 0);
                        composer.oO0Oo0o(false);
                    } else {
                        CoroutineErrors.raiseIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                } else if (ordinal == 3) {
                    composer.oO0o0oo(-1606650088);
                    // Same pattern for DevicesViewModel, with initializer variant 4.
                    boolean changed = composer.oO0OOOO(controller);
                    Object remembered = composer.oO0o0OOo();
                    if (changed || remembered == ComposerSlots.EMPTY) {
                        remembered = new DispatchingFunction(controller, 4);
                        composer.oO0oO00o(remembered);
                    }
                    ErrorCallback initializer = (ErrorCallback) remembered;
                    LocalViewModelOwner localOwner = LocalViewModelOwner.INSTANCE;
                    localOwner.getClass();
                    ViewModelOwner owner = LocalViewModelOwner.current(composer);
                    if (owner != null) {
                        KClassRef modelClass = ClassRefs.of(DevicesViewModel.class);
                        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
                        factoryBuilder.addInitializer(ClassRefs.of(DevicesViewModel.class), initializer);
                        DevicesScreenKt.DevicesScreen((DevicesViewModel) StringBytes.obtainViewModel(modelClass, owner, factoryBuilder.build(), owner instanceof HasDefaultViewModelProvider ? ((HasDefaultViewModelProvider) owner).getDefaultViewModelCreationExtras() : CreationExtraDefaults.INSTANCE.empty, composer), null, composer, 0);
                        composer.oO0Oo0o(false);
                    } else {
                        CoroutineErrors.raiseIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                } else if (ordinal != 4) {
                    // An ordinal outside 0 to 4 still calls oO0o0oo and oO0Oo0o before
                    // failNoBranch, and it returns null instead of UnitValue.
                    composer.oO0o0oo(225240321);
                    composer.oO0Oo0o(false);
                    Preconditions2.failNoBranch();
                    return null;
                } else {
                    composer.oO0o0oo(-1606298858);
                    // Same pattern for AccountViewModel, with initializer variant 5.
                    boolean changed = composer.oO0OOOO(controller);
                    Object remembered = composer.oO0o0OOo();
                    if (changed || remembered == ComposerSlots.EMPTY) {
                        remembered = new DispatchingFunction(controller, 5);
                        composer.oO0oO00o(remembered);
                    }
                    ErrorCallback initializer = (ErrorCallback) remembered;
                    LocalViewModelOwner localOwner = LocalViewModelOwner.INSTANCE;
                    localOwner.getClass();
                    ViewModelOwner owner = LocalViewModelOwner.current(composer);
                    if (owner != null) {
                        KClassRef modelClass = ClassRefs.of(AccountViewModel.class);
                        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
                        factoryBuilder.addInitializer(ClassRefs.of(AccountViewModel.class), initializer);
                        AccountScreenKt.AccountScreen((AccountViewModel) StringBytes.obtainViewModel(modelClass, owner, factoryBuilder.build(), owner instanceof HasDefaultViewModelProvider ? ((HasDefaultViewModelProvider) owner).getDefaultViewModelCreationExtras() : CreationExtraDefaults.INSTANCE.empty, composer), null, composer, 0);
                        composer.oO0Oo0o(false);
                    } else {
                        CoroutineErrors.raiseIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                }
                // Every page rendered without a missing owner returns UnitValue.INSTANCE; the
                // other paths return null.
                return UnitValue.INSTANCE;
        }
    }
}
