package app.dalsatix.passstore.module.filling.autofill;

import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.service.autofill.AutofillService;
import android.service.autofill.Dataset;
import android.service.autofill.FillCallback;
import android.service.autofill.FillResponse;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;
import android.service.autofill.SavedDatasetsInfoCallback;
import android.view.autofill.AutofillId;

import androidx.autofill.HintConstants;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.filling.FillingKeyListActivity;
import app.dalsatix.passstore.module.filling.FillingNewAccountActivity;
import app.dalsatix.passstore.module.filling.FillingSMSCodeActivity;
import app.dalsatix.passstore.module.setting.SettingKey;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

import unnamed.AndroidCompat;
import unnamed.AutofillFieldInfo;
import unnamed.DatabaseProvider;
import unnamed.DatasetFactory;
import unnamed.FillContext;
import unnamed.FillItem;
import unnamed.FillRequest;
import unnamed.FillResult;
import unnamed.FilterMode;
import unnamed.InlineSpec;
import unnamed.InlineSuggestionUtils;
import unnamed.KeyFillBuilder;
import unnamed.KeyFlags;
import unnamed.KeyStoreHolder;
import unnamed.MainHandler;
import unnamed.SaveTask;

/**
 * The autofill service. A fill request for another app's form is answered with the keys of that
 * app or page; while the vault is locked, with the keys' overviews behind the password screen
 * (when keys keep one), or else with one entry that opens the password screen. A save request
 * stores the typed account, through the password screen while the vault is locked.
 */
public final class AppAutoFillService extends AutofillService {
    /** The fill request being answered. */
    public final FillSession.State store = new FillSession.State();

    @Override
    public void onFillRequest(android.service.autofill.FillRequest request, CancellationSignal cancellationSignal,
            FillCallback callback) {
        List<android.service.autofill.FillContext> contexts = request.getFillContexts();
        AssistStructure structure = contexts.get(contexts.size() - 1).getStructure();
        // The app's own screens, its password screen above all, are never filled.
        if (getPackageName().equals(structure.getActivityComponent().getPackageName())) {
            callback.onSuccess(null);
            return;
        }
        InlineSpec spec = null;
        if (InlineSuggestionUtils.isInlineEnabled() && request.getInlineSuggestionsRequest() != null) {
            spec = new InlineSpec(request.getInlineSuggestionsRequest());
        }
        // A newer request replaces the pending one, whose answer is then dropped.
        store.pendingRequest = request;
        store.pendingCallback = callback;
        store.pendingData = null;
        store.pendingTime = SystemClock.elapsedRealtime();
        store.pendingHandled = false;
        // A cancel that arrives after a newer request leaves that one pending.
        cancellationSignal.setOnCancelListener(() -> MainHandler.INSTANCE.handler.post(() -> {
            if (store.pendingRequest == request) {
                store.clear();
            }
        }));
        FillSession session = new FillSession(this, request, structure, spec);
        Single.fromCallable(session).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(session);
    }

    /**
     * Unlocked, the typed account is stored at once; locked, the password screen stores it once
     * the user unlocks.
     */
    @Override
    public void onSaveRequest(SaveRequest request, SaveCallback callback) {
        ArrayList<AssistStructure> structures = new ArrayList<>();
        for (android.service.autofill.FillContext context : request.getFillContexts()) {
            structures.add(context.getStructure());
        }
        Bundle clientState = request.getClientState();
        if (KeyStoreHolder.INSTANCE.isUnlocked()) {
            Single.fromCallable(new SaveTask(12, structures, clientState)).subscribeOn(Schedulers.io())
                    .subscribe(saved -> { }, e -> Timber.w(e, "autofill save request failed"));
            callback.onSuccess();
            return;
        }
        Intent intent = DatasetFactory.unlockIntent(this)
                .putExtra("for_save", true)
                .putParcelableArrayListExtra("auto_save_structure", structures)
                .putExtra("client_state", clientState);
        callback.onSuccess(PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender());
    }

    /**
     * How many logins the service holds (Android 12 and later), for the system's settings. The
     * vault must be unlocked to count them.
     */
    @Override
    public void onSavedDatasetsInfoRequest(SavedDatasetsInfoCallback callback) {
        if (!KeyStoreHolder.INSTANCE.isUnlocked()) {
            AndroidCompat.reportDatasetsError(callback);
            return;
        }
        Single.fromCallable(() -> DatabaseProvider.getDatabase().keyDao().listForAutofill(FilterMode.LOGIN, FilterMode.CONTACT).size())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> callback.onSuccess(Collections.singleton(AndroidCompat.createPasswordsInfo(count))),
                        e -> AndroidCompat.reportDatasetsDefaultError(callback));
    }

    /**
     * The entries that open a filling screen on the form's fields: the code of an SMS for a
     * one-time code field; while the vault is unlocked, a key chosen by hand for a login or card
     * form, and a new account for a login form.
     */
    public static ArrayList<Dataset> createScreenDatasets(Context ctx, String packageName, FillRequest req) {
        ArrayList<Dataset> datasets = new ArrayList<>();
        int mode = KeyFlags.resolveMode(req.requestedKeys);
        if (mode != 0 && KeyStoreHolder.INSTANCE.isUnlocked()) {
            ArrayList<AutofillId> ids = mode == 2 ? req.findIds(-1) : req.findIds(1);
            if (mode == 1) {
                ids.addAll(req.findIds(2));
            }
            add(datasets, DatasetFactory.createScreenDataset(ctx, ids, ctx.getString(R.string.autofill_choose_key),
                    ctx.getString(R.string.autofill_choose_key_summary),
                    new Intent(ctx, FillingKeyListActivity.class).putExtra("filling_type", mode), 1));
            if (mode == 1) {
                add(datasets, DatasetFactory.createScreenDataset(ctx, ids, ctx.getString(R.string.autofill_new_account),
                        ctx.getString(R.string.autofill_new_account_summary),
                        new Intent(ctx, FillingNewAccountActivity.class).putExtra("package_name", packageName), 2));
            }
        }
        List<AutofillFieldInfo> otpFields = req.findOptions(HintConstants.AUTOFILL_HINT_SMS_OTP);
        if (!otpFields.isEmpty()) {
            AutofillId otpId = otpFields.get(0).autofillId;
            Intent intent = new Intent(ctx, FillingSMSCodeActivity.class)
                    .putExtra("package_name", packageName)
                    .putExtra("otp_node", otpId);
            add(datasets, DatasetFactory.createScreenDataset(ctx, Collections.singletonList(otpId),
                    ctx.getString(R.string.autofill_sms_code), null, intent, 3));
        }
        return datasets;
    }

    private static void add(ArrayList<Dataset> datasets, Dataset dataset) {
        if (dataset != null) {
            datasets.add(dataset);
        }
    }

    /**
     * One fill request: built off the main thread, answered on it.
     */
    public static final class FillSession implements Callable<FillResult>, SingleObserver<FillResult> {
        public final AppAutoFillService service;
        public final android.service.autofill.FillRequest request;
        public final AssistStructure structure;
        public final InlineSpec spec;

        public FillSession(AppAutoFillService service, android.service.autofill.FillRequest request,
                AssistStructure structure, InlineSpec spec) {
            this.service = service;
            this.request = request;
            this.structure = structure;
            this.spec = spec;
        }

        @Override
        public FillResult call() {
            FillContext fc = new FillContext();
            fc.structure = structure;
            fc.init(false);
            FillRequest req = fc.request;
            if (req.fields.isEmpty()) {
                return new FillResult((FillResponse) null);
            }
            String packageName = structure.getActivityComponent().getPackageName();
            boolean locked = !KeyStoreHolder.INSTANCE.isUnlocked();
            Bundle clientState = request.getClientState();
            // A form that asks for no key (an SMS code alone) needs no unlocking.
            if (locked && !SettingKey.isVisibilityEnabled() && KeyFlags.resolveMode(req.requestedKeys) != 0) {
                return new FillResult(DatasetFactory.createLockedResponse(service, clientState, fc, spec, req));
            }
            // Locked, the keys are read from their overviews and each opens the password screen.
            ArrayList<FillItem> items = KeyFillBuilder.buildFills(packageName, fc.packageHint, locked, req);
            return new FillResult(DatasetFactory.createResponse(service, locked, 0, clientState, fc, spec, req, items,
                    createScreenDatasets(service, packageName, req)));
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(FillResult result) {
            State store = service.store;
            if (store.pendingRequest != request || store.pendingHandled) {
                return;
            }
            store.pendingHandled = true;
            store.pendingData = result.response;
            store.pendingCallback.onSuccess(result.response);
        }

        /**
         * A failed read offers nothing rather than an error.
         */
        @Override
        public void onError(Throwable e) {
            Timber.w(e, "autofill fill request failed");
            onSuccess(new FillResult((FillResponse) null));
        }

        /**
         * The request being answered, until it is answered, replaced or cancelled.
         */
        public static final class State {
            public android.service.autofill.FillRequest pendingRequest;
            public FillCallback pendingCallback;
            /** The answer given. */
            public FillResponse pendingData;
            /** When the request came, in elapsed real time. */
            public long pendingTime;
            public boolean pendingHandled;

            /**
             * Forgets the request: a cancelled one gets no answer.
             */
            public void clear() {
                pendingRequest = null;
                pendingCallback = null;
                pendingData = null;
                pendingTime = 0L;
                pendingHandled = false;
            }
        }
    }
}
