package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.service.autofill.Dataset;
import android.service.autofill.FillResponse;
import android.service.autofill.InlinePresentation;
import android.service.autofill.SaveInfo;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.widget.RemoteViews;

import app.dalsatix.passstore.MainActivity;
import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.password.PwdAuthActivity;
import app.dalsatix.passstore.module.util.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns fill items into the framework's datasets and responses.
 */
public final class DatasetFactory {
    /** The client-state key under which a response keeps the page's domain for a later save. */
    public static final String CLIENT_STATE_WEB_DOMAIN = "web_domain";

    private DatasetFactory() {
    }

    /**
     * A dataset for each item, and the save info that lets the framework offer to store what the
     * user types (the passwords required, the accounts optional; for a card its number). With
     * needsAuth (a locked vault) a secure item's dataset opens the password screen first. flags
     * are FillResponse flags (0 for none). clientState, with the page's domain added, comes back
     * with the next request or save. Only the first items the keyboard asks for are also inline.
     * Null when there is nothing to offer and nothing to save. extras: the datasets that open a
     * filling screen, after the keys' ones.
     */
    public static FillResponse createResponse(Context ctx, boolean needsAuth, int flags, Bundle clientState,
            FillContext fc, InlineSpec spec, FillRequest req, ArrayList<FillItem> items, ArrayList<Dataset> extras) {
        FillResponse.Builder builder = new FillResponse.Builder();
        boolean hasDataset = false;
        if (items != null) {
            int inlineCount = spec != null ? spec.getMaxCount() : 0;
            for (int i = 0; i < items.size(); i++) {
                FillItem item = items.get(i);
                Dataset dataset = createDataset(ctx, i < inlineCount ? spec : null, req, item,
                        needsAuth && item.secure, null, i);
                if (dataset != null) {
                    builder.addDataset(dataset);
                    hasDataset = true;
                }
            }
        }
        if (extras != null) {
            for (Dataset dataset : extras) {
                builder.addDataset(dataset);
                hasDataset = true;
            }
        }
        SaveInfo saveInfo = createSaveInfo(req);
        if (!hasDataset && saveInfo == null) {
            return null;
        }
        if (saveInfo != null) {
            builder.setSaveInfo(saveInfo);
        }
        if (fc != null && fc.packageHint != null) {
            clientState = clientState != null ? new Bundle(clientState) : new Bundle();
            clientState.putString(CLIENT_STATE_WEB_DOMAIN, fc.packageHint);
        }
        if (clientState != null) {
            builder.setClientState(clientState);
        }
        if (flags != 0) {
            builder.setFlags(flags);
        }
        return builder.build();
    }

    public static Dataset createDataset(Context ctx, InlineSpec spec, FillRequest req, FillItem item,
            boolean needsAuth, IntentSender authentication) {
        return createDataset(ctx, spec, req, item, needsAuth, authentication, 0);
    }

    /**
     * The item's values on the fields that take them: each field gets the value of its first hint
     * the item holds, in the form the field takes. index is the item's place, which picks the
     * keyboard's inline style. With needsAuth the dataset fills only after authentication: through
     * the given sender, or else the password screen for this key. Null when no field takes any of
     * the item's values.
     */
    public static Dataset createDataset(Context ctx, InlineSpec spec, FillRequest req, FillItem item,
            boolean needsAuth, IntentSender authentication, int index) {
        Dataset.Builder builder = new Dataset.Builder();
        if (item.id != null) {
            builder.setId(item.id);
        }
        RemoteViews views = AutofillUtils.newRemoteViews();
        views.setTextViewText(R.id.title, item.text);
        views.setTextViewText(R.id.subTitle, item.subtitle);
        InlinePresentation presentation = null;
        if (spec != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            presentation = InlineSpec.createPresentation(spec, attribution(ctx, index), item.icon,
                    item.masked != null ? item.masked : item.text, item.subtitle, index);
        }
        boolean hasValue = false;
        for (AutofillFieldInfo field : req.fields) {
            AutofillValue value = null;
            for (Object hint : field.hints) {
                FieldValue fieldValue = item.fields.get(hint);
                if (fieldValue != null) {
                    value = fieldValue.toAutofillValue(field);
                    if (value != null) {
                        break;
                    }
                }
            }
            if (value != null) {
                AutofillUtils.setValue(builder, field.autofillId, value, views, presentation);
                hasValue = true;
            }
        }
        if (!hasValue) {
            return null;
        }
        if (needsAuth && authentication == null) {
            authentication = unlockSender(ctx, item);
        }
        if (authentication != null) {
            builder.setAuthentication(authentication);
        }
        return builder.build();
    }

    /**
     * The password screen in fill mode for the item's key. The framework adds the structure (and
     * the inline request) to the intent, so the sender must be mutable.
     */
    private static IntentSender unlockSender(Context ctx, FillItem item) {
        Intent intent = unlockIntent(ctx)
                .putExtra("for_fill", true)
                .putExtra("dataset_id", item.id)
                .putExtra("match_phone", item.focused);
        int requestCode = item.id != null ? item.id.hashCode() : 0;
        return PendingIntent.getActivity(ctx, requestCode, intent, mutableFlags()).getIntentSender();
    }

    /**
     * What a long press on an inline suggestion opens: the app. Each suggestion needs its own.
     */
    private static PendingIntent attribution(Context ctx, int index) {
        Intent intent = new Intent(ctx, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(ctx, index, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * For a login with a password field: saved when the password is set, the account fields
     * optional. For a card: saved when its number is set. Null for anything else.
     */
    private static SaveInfo createSaveInfo(FillRequest req) {
        int mode = KeyFlags.resolveMode(req.requestedKeys);
        ArrayList<AutofillId> required;
        ArrayList<AutofillId> optional;
        int type;
        if (mode == 1) {
            required = req.findIds(2);
            optional = req.findIds(1);
            type = SaveInfo.SAVE_DATA_TYPE_PASSWORD;
            if (!optional.isEmpty()) {
                type |= SaveInfo.SAVE_DATA_TYPE_USERNAME;
            }
        } else if (mode == 2) {
            required = new ArrayList<>();
            for (AutofillFieldInfo field : req.findOptions("creditCardNumber")) {
                required.add(field.autofillId);
            }
            optional = req.findIds(-1);
            optional.removeAll(required);
            type = SaveInfo.SAVE_DATA_TYPE_CREDIT_CARD;
        } else {
            return null;
        }
        if (required.isEmpty()) {
            return null;
        }
        SaveInfo.Builder builder = new SaveInfo.Builder(type, required.toArray(new AutofillId[0]));
        if (!optional.isEmpty()) {
            builder.setOptionalIds(optional.toArray(new AutofillId[0]));
        }
        // Apps that move on without finishing the activity still get the save prompt.
        builder.setFlags(SaveInfo.FLAG_SAVE_ON_ALL_VIEWS_INVISIBLE);
        return builder.build();
    }
    /**
     * The password screen in the mode that closes itself once unlocked: PwdAuthActivity hosting
     * PwdSettingFragment, which reads the intent's for_fill or for_save extras.
     */
    public static Intent unlockIntent(Context ctx) {
        return FragmentActivity.createIntent(ctx, PwdSettingFragment.class, null, PwdAuthActivity.class);
    }

    /**
     * The answer while the vault is locked and no key can be read: one entry on every field that
     * opens the password screen, which then answers with the keys' datasets. The save info still
     * lets the framework offer to store what the user types.
     */
    public static FillResponse createLockedResponse(Context ctx, Bundle clientState, FillContext fc, InlineSpec spec,
            FillRequest req) {
        if (req.fields.isEmpty()) {
            return null;
        }
        AutofillId[] ids = new AutofillId[req.fields.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = req.fields.get(i).autofillId;
        }
        Intent intent = unlockIntent(ctx).putExtra("for_fill", true);
        IntentSender sender = PendingIntent.getActivity(ctx, -1, intent, mutableFlags()).getIntentSender();
        String title = ctx.getString(R.string.autofill_unlock_title);
        RemoteViews views = AutofillUtils.newRemoteViews();
        views.setTextViewText(R.id.title, title);
        views.setTextViewText(R.id.subTitle, ctx.getString(R.string.autofill_unlock_summary));
        FillResponse.Builder builder = new FillResponse.Builder();
        InlinePresentation presentation = null;
        if (spec != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            presentation = InlineSpec.createPresentation(spec, attribution(ctx, 0),
                    InlineSuggestionUtils.createTintedIcon(R.drawable.twotone_lock_24), title, null, 0);
        }
        if (presentation != null) {
            builder.setAuthentication(ids, sender, views, presentation);
        } else {
            builder.setAuthentication(ids, sender, views);
        }
        SaveInfo saveInfo = createSaveInfo(req);
        if (saveInfo != null) {
            builder.setSaveInfo(saveInfo);
        }
        if (fc.packageHint != null) {
            clientState = clientState != null ? new Bundle(clientState) : new Bundle();
            clientState.putString(CLIENT_STATE_WEB_DOMAIN, fc.packageHint);
        }
        if (clientState != null) {
            builder.setClientState(clientState);
        }
        return builder.build();
    }

    /**
     * An entry that opens a filling screen (intent) on the given fields; the screen answers with
     * the dataset to fill. requestCode tells the screens' pending intents apart.
     */
    public static Dataset createScreenDataset(Context ctx, List<AutofillId> ids, String title, String subtitle,
            Intent intent, int requestCode) {
        if (ids.isEmpty()) {
            return null;
        }
        RemoteViews views = AutofillUtils.newRemoteViews();
        views.setTextViewText(R.id.title, title);
        views.setTextViewText(R.id.subTitle, subtitle);
        Dataset.Builder builder = new Dataset.Builder();
        for (AutofillId id : ids) {
            builder.setValue(id, null, views);
        }
        builder.setAuthentication(PendingIntent.getActivity(ctx, requestCode, intent, mutableFlags()).getIntentSender());
        return builder.build();
    }

    /**
     * The framework adds the structure (and the inline request) to an authentication intent, so
     * the sender must be mutable.
     */
    private static int mutableFlags() {
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        return flags;
    }
}
