/*
 * Packs many small one-argument functions into one class: caseId, set once in the constructor,
 * picks the branch that invoke runs each time. Each branch casts the argument to the type it
 * expects, does its work and returns either a computed value or UnitResult.INSTANCE. The branches
 * range from reading one account row through a SqlConnection to registering phase handlers on a
 * PluginSetup, converting map keys and reading regex groups. Any Throwable raised inside a branch,
 * checked or not, leaves through rethrow$ unchanged.
 */
package unnamed;

import android.content.Context;

import app.dalsatix.passstore.model.database.table.AccountEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Function whose behaviour is selected by the case id given at construction.
 */
public final class MultiCaseFunction implements Invokable
{
    /**
     * Fixed for the object's life, so an instance always runs the same branch; values 0 to 27 have
     * their own branch and any other value falls to default.
     */
    public final int caseId;

    public MultiCaseFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object value) {
        // Arguments are cast without a check, so a value of the wrong type for the case fails with
        // ClassCastException, which the catch passes on as is.
        try {
            switch (caseId) {
                case 0:
                    // Stays null when the query yields no row, so an empty table gives null; only
                    // the first row is read even if more exist.
                    AccountEntity result = null;
                    SqlStatement stmt0
                            = ((SqlConnection) value).compileStatement("SELECT * FROM account");
                    try {
                        // Column positions are resolved by name once, before stepping, so the
                        // mapping below does not rely on the column order that SELECT * returns.
                        final int columnIndexOrThrow0 = Helpers.columnIndexOrThrow(stmt0, "name");
                        final int columnIndexOrThrow1 = Helpers.columnIndexOrThrow(stmt0, "desc");
                        final int columnIndexOrThrow2 = Helpers.columnIndexOrThrow(stmt0, "type");
                        final int columnIndexOrThrow3 = Helpers.columnIndexOrThrow(stmt0, "extra");
                        final int columnIndexOrThrow4 = Helpers.columnIndexOrThrow(stmt0, "info");
                        final int columnIndexOrThrow5 = Helpers.columnIndexOrThrow(stmt0, "login");
                        final int columnIndexOrThrow6 = Helpers.columnIndexOrThrow(stmt0, "crypto");
                        final int columnIndexOrThrow7 = Helpers.columnIndexOrThrow(stmt0, "id");
                        final int columnIndexOrThrow8 = Helpers.columnIndexOrThrow(stmt0, "uuid");
                        final int columnIndexOrThrow9 = Helpers.columnIndexOrThrow(stmt0, "status");
                        final int columnIndexOrThrow10 = Helpers.columnIndexOrThrow(stmt0, "version");
                        final int columnIndexOrThrow11 = Helpers.columnIndexOrThrow(stmt0, "create_time");
                        final int columnIndexOrThrow12 = Helpers.columnIndexOrThrow(stmt0, "update_time");
                        if (stmt0.step()) {
                            result = new AccountEntity();
                            // Text columns keep SQL NULL as Java null instead of reading text.
                            if (stmt0.isNull(columnIndexOrThrow0)) {
                                result.name = null;
                            } else {
                                result.name = stmt0.getText(columnIndexOrThrow0);
                            }
                            if (stmt0.isNull(columnIndexOrThrow1)) {
                                result.desc = null;
                            } else {
                                result.desc = stmt0.getText(columnIndexOrThrow1);
                            }
                            // Integer columns are read as long and narrowed for int fields; a
                            // stored value outside the int range keeps only its low 32 bits, e.g.
                            // 4294967297 becomes 1.
                            result.type = (int) stmt0.getLong(columnIndexOrThrow2);
                            if (stmt0.isNull(columnIndexOrThrow3)) {
                                result.extra = null;
                            } else {
                                result.extra = stmt0.getText(columnIndexOrThrow3);
                            }
                            if (stmt0.isNull(columnIndexOrThrow4)) {
                                result.info = null;
                            } else {
                                result.info = stmt0.getText(columnIndexOrThrow4);
                            }
                            if (stmt0.isNull(columnIndexOrThrow5)) {
                                result.login = null;
                            } else {
                                result.login = stmt0.getText(columnIndexOrThrow5);
                            }
                            if (stmt0.isNull(columnIndexOrThrow6)) {
                                result.crypto = null;
                            } else {
                                result.crypto = stmt0.getText(columnIndexOrThrow6);
                            }
                            // id, uuid and both times are long fields, so they are copied without
                            // narrowing.
                            result.id = stmt0.getLong(columnIndexOrThrow7);
                            result.uuid = stmt0.getLong(columnIndexOrThrow8);
                            result.status = (int) stmt0.getLong(columnIndexOrThrow9);
                            result.version = (int) stmt0.getLong(columnIndexOrThrow10);
                            result.createTime = stmt0.getLong(columnIndexOrThrow11);
                            result.updateTime = stmt0.getLong(columnIndexOrThrow12);
                        }
                    } finally {
                        // Closing in finally releases the statement whether the mapping succeeds
                        // or a read throws.
                        stmt0.close();
                    }
                    return result;
                case 1:
                    JsonBuilder builder = (JsonBuilder) value;
                    {
                        // Describes two JSON fields: algorithm takes the descriptor of Algorithm's
                        // serializer, and parameters takes a descriptor named Any built with no
                        // child descriptors.
                        JsonBuilder.put(
                                builder, "algorithm", Algorithm.Companion.serializer().getDescriptor()
                        );
                        JsonBuilder.put(
                                builder,
                                "parameters",
                                Descriptors.build("Any", DescriptorKinds.INSTANCE.kind, new Descriptor[0])
                        );

                        return UnitResult.INSTANCE;
                    }
                // Only unboxes the Long, so a null argument fails with NullPointerException before
                // UnitResult is returned.
                case 2:
                    ((Long) value).longValue();
                    {
                        return UnitResult.INSTANCE;
                    }
                case 3:
                    // Returns a boxed Boolean that is true for every element that is not an
                    // ExcludedElement, null included, because instanceof is false for null.
                    return !(((Element) value) instanceof ExcludedElement);
                case 4:
                    {
                        CharSequence it = (CharSequence) value;
                        // Returns the length boxed as an Integer; a null argument throws
                        // NullPointerException.
                        return it.length();
                    }
                case 5:
                    CloseToBackPage closeToBackPage = (CloseToBackPage) value;
                    {
                        return UnitResult.INSTANCE;
                    }
                case 6:
                    PluginSetup recordedEvents = (PluginSetup) value;
                    {
                        // Both handlers go on the same PluginSetup, one for the observable-content
                        // phase and one for the setup phase.
                        recordedEvents.on(ObservableContentPhase.INSTANCE,
                                new ContentPhaseHandler(3, null, 0));
                        recordedEvents.on(SetupPhase.INSTANCE,
                                new SetupPhaseHandler(2, null, 0));

                        return UnitResult.INSTANCE;
                    }
                case 7:
                    LazyColumnScope LazyColumn = (LazyColumnScope) value;
                    {
                        // Runs the scope's own run method; the case always answers UnitResult.
                        LazyColumn.run();

                        return UnitResult.INSTANCE;
                    }
                case 8:
                    LayoutSpec.Scope bottom = (LayoutSpec.Scope) value;
                    {
                        Anchors anchors = Anchors.INSTANCE;
                        return UnitResult.INSTANCE;
                    }
                case 9:
                    LayoutSpec.Scope top = (LayoutSpec.Scope) value;
                    {
                        return UnitResult.INSTANCE;
                    }
                case 10:
                    androidx.compose.runtime.internal.oO0OO00 constraintLayout = (androidx.compose.runtime.internal.oO0OO00) value;
                    {
                        constraintLayout.getClass();

                        // Picks TvVariant.VALUE when the package manager of the Context provided
                        // for constraintLayout reports android.software.leanback, the Android
                        // feature TV devices declare; every other device gets PhoneVariant.VALUE.
                        if (((Context) CoroutineScopeFactory.provide(
                                constraintLayout,
                                UnknownHostExceptionHandler.INSTANCE)).getPackageManager().
                                hasSystemFeature("android.software.leanback")) {
                            return TvVariant.VALUE;
                        }

                        RequestData.INSTANCE.getClass();
                        return PhoneVariant.VALUE;
                    }
                case 11:
                    final Callback2 applicationEventScopeFactory = (Callback2) value;
                    {
                        CallbackDefaults.DEFAULT.getClass();
                        CallbackUtils.apply(applicationEventScopeFactory, 0);

                        return UnitResult.INSTANCE;
                    }
                case 12:
                    Map.Entry entry = (Map.Entry) value;
                    {
                        // Unwraps a StringKey key to its text and keeps the value, e.g. an entry
                        // from StringKey "a" to 1 becomes a MapEntry from "a" to 1; case 13 does
                        // the reverse, and cases 14 and 15 do the same for a bare key.
                        return new MapEntry(
                                0,
                                ((StringKey) entry.getKey()).text,
                                entry.getValue()
                        );
                    }
                case 13:
                    Map.Entry keyEntry = (Map.Entry) value;
                    {
                        return new MapEntry(
                                0,
                                new StringKey((String) keyEntry.getKey()),
                                keyEntry.getValue()
                        );
                    }
                case 14:
                    StringKey stringKey = (StringKey) value;
                    {
                        return stringKey.text;
                    }
                case 15:
                    String keyText = (String) value;
                    {
                        return new StringKey(keyText);
                    }
                case 16:
                    final ActionFlags bangActions = (ActionFlags) value;
                    {
                        // Applies a fixed preset: enabled and visible false, every other listed
                        // flag true and target set to DefaultTarget.INSTANCE, overwriting whatever
                        // the object held before.
                        bangActions.enabled = false;
                        bangActions.visible = false;
                        bangActions.pressed = true;
                        bangActions.selected = true;
                        bangActions.focused = true;
                        bangActions.pinned = true;
                        bangActions.expanded = true;
                        bangActions.checked = true;
                        bangActions.dismissed = true;
                        bangActions.locked = true;

                        bangActions.target = DefaultTarget.INSTANCE;

                        return UnitResult.INSTANCE;
                    }
                case 17:
                    final TextHolder textHolder = (TextHolder) value;
                    {
                        // Returns the length of the held text as an Integer.
                        return textHolder.text.length();
                    }
                case 18:
                    final Callback2 lvConstraints = (Callback2) value;
                    {
                        return UnitResult.INSTANCE;
                    }
                case 19:
                    final ConfigSource nativeNotFoundJson = (ConfigSource) value;
                    {
                        nativeNotFoundJson.getClass();
                        throw new ClassCastException();
                    }
                case 20:
                    final ConfigSource configReader = (ConfigSource) value;
                    {
                        if (configReader == null) {
                            configReader.getClass();
                            throw new ClassCastException();
                        }

                        throw new ClassCastException();
                    }
                case 21:
                    final PluginSetup negotiation = (PluginSetup) value;
                    {
                        // The setup's config must be an EncodingConfig; any other config type
                        // fails this cast.
                        final EncodingConfig encoderSet = (EncodingConfig) negotiation.config;
                        final NamedMap qualityMap = encoderSet.encoders;
                        final NamedMap qualityValues = encoderSet.qualityValues;
                        final EncodingMode encoder = encoderSet.mode;

                        // Builds a comma-separated list of encoder names, each followed by ;q= and
                        // its quality when one is set, in the iteration order of the encoders map;
                        // e.g. gzip at 0.8 and deflate with no quality give gzip;q=0.8,deflate.
                        final StringBuilder decimalQualities = new StringBuilder();
                        for (Encoder qualifier : (Collection<Encoder>) qualityMap.map.values())
                        {
                            // A comma goes before every name but the first.
                            if (decimalQualities.length() > 0) decimalQualities.append(',');
                            decimalQualities.append(qualifier.getName());

                            // Qualities are looked up by encoder name, so a name missing from
                            // qualityValues just omits its q part.
                            final Float decimalQuality = (Float) qualityValues.get(qualifier.getName());
                            if (decimalQuality != null) {
                                final float floatQuality = decimalQuality;
                                // Accepts 0 to 1 inclusive; anything outside, or NaN since every
                                // comparison with NaN is false, throws IllegalStateException, e.g.
                                // 1.5 fails for its encoder.
                                if (!(0.0 <= floatQuality && floatQuality <= 1.0)) {
                                    throw new IllegalStateException(
                                            ("Invalid quality value: " + floatQuality + " for encoder: "
                                                    + qualifier)
                                                    .toString()
                                    );
                                }
                                // The float's text goes through Texts.truncate with 5 before it is
                                // appended.
                                decimalQualities.append(";q=".concat(
                                        Texts.truncate(5, String.valueOf(floatQuality))));
                            }
                        }

                        final String supportedTypes = decimalQualities.toString();
                        // The three handlers for the connect, after-render and body phases share
                        // the same encoder mode and qualityMap; supportedTypes is computed once
                        // here and handed only to the connect handler.
                        negotiation.on(ConnectActionHandler.INSTANCE,
                                new EncodingSetupHandler(
                                        encoder, supportedTypes, null));
                        negotiation.on(AfterRenderPhase.INSTANCE,
                                new EncodingAfterHandler(
                                        encoder, negotiation, qualityMap, null));
                        negotiation.on(BodyPhase.INSTANCE,
                                new EncodingBodyHandler(
                                        encoder, qualityMap, null, 0));

                        return UnitResult.INSTANCE;
                    }
                case 22:
                    final PluginSetup settings = (PluginSetup) value;
                    {
                        // The config must be a ListSettings; its entries list and key set are
                        // passed to both handlers, so both get the same two collections.
                        final ListSettings nativeSettings = (ListSettings) settings.config;

                        final ArrayList settingsList = nativeSettings.entries;
                        final Set caretPositions = nativeSettings.keySet;

                        final SettingsTransformHandler lsConfig
                                = new SettingsTransformHandler(settings, null, settingsList, caretPositions);
                        settings.on(TransformPhase.INSTANCE, lsConfig);

                        final SettingsSessionHandler lsCall
                                = new SettingsSessionHandler(settings, null, settingsList, caretPositions);
                        settings.on(SessionInitializer.INSTANCE, lsCall);

                        return UnitResult.INSTANCE;
                    }
                case 23:
                    final CharsetHolder charsetHolder = (CharsetHolder) value;
                    {
                        // Returns the charset's toString text.
                        String charsetName = charsetHolder.charset.toString();

                        return charsetName;
                    }
                case 24:
                    // Cases 24 and 26 both call convertChar, while case 25 calls transformChar.
                    final Character charValue = (Character) value;
                    {
                        return Helpers.convertChar(charValue);
                    }
                case 25:
                    final Character charInput = (Character) value;
                    {
                        return Helpers.transformChar(charInput);
                    }
                case 26:
                    final Character charArg = (Character) value;
                    {
                        return Helpers.convertChar(charArg);
                    }
                case 27:
                    final Match all = (Match) value;
                    {
                        // Reads capture groups 2 and 4 of the match; a group that is absent comes
                        // back null and is replaced by the empty string.
                        final GroupCollection of = all.groups;

                        final Group call = of.get(2);
                        final String numberPrefixPgn = call != null ? call.value : "";

                        final Group compression = of.get(4);
                        final String etagSuffix = compression != null ? compression.value : "";

                        return new TextPair(numberPrefixPgn, etagSuffix);
                    }
                default:
                    // Any caseId without its own branch lands here, casts to LayoutSpec.Scope and
                    // returns UnitResult.INSTANCE.
                    final LayoutSpec.Scope conversationConstraints = (LayoutSpec.Scope) value;
                    {
                        return UnitResult.INSTANCE;
                    }
            }
        } catch (Throwable throwable) {
            // Every failure, checked exceptions included, is passed on without wrapping; writing
            // throw lets the compiler treat this path as ending.
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable)
            throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is and
        // the method never returns normally.
        throw (T) throwable;
    }
}
