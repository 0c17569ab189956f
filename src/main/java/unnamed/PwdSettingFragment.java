/*
 * Drives the master-password screen, which handles first-time setup, unlocking, and autofill fill
 * or save requests passed in through the activity intent. When no password step is needed,
 * onViewCreated and onResume go straight to handleIntent, which serves the intent and then
 * finishes. Otherwise setupPwdView sets up the input fields for either setup or unlock. The
 * wrong-attempt count is kept in preferences by handleWrongPwd and checked by isLockedOut. A local
 * import or a cloud sync can restore an account mid-setup, and its events arrive on the event bus
 * once registerEvents has run, switching the screen to unlock mode.
 */
package unnamed;

import android.app.Activity;
import android.app.assist.AssistStructure;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import app.cloudsync.core.model.CloudSyncRecord;
import app.dalsatix.passstore.MainActivity;
import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.password.PwdActivity;
import app.dalsatix.passstore.module.password.PwdAuthActivity;
import app.dalsatix.passstore.module.setting.SettingKey;
import app.dalsatix.passstore.module.util.GuidanceActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import toolkit.ui.theme.ThemeManager;

public final class PwdSettingFragment extends BaseFragment {

    /**
     * Added to the activity's back-press dispatcher in onViewCreated under the view lifecycle
     * owner, so it is removed when the view is destroyed.
     */
    public final PwdBackHandler backHandler = new PwdBackHandler(this);
    public TextView pwdInput, pwdConfirmInput;
    public TextInputLayout pwdLayout, pwdConfirmLayout;
    public MaterialButton loginButton, syncButton;
    /**
     * isSettingUp is true while the screen asks for a new password with confirmation. needRefresh
     * is set once a restore turns setup into unlock, so the next valid key also stores
     * KEY_PWD_SETUP_DONE.
     */
    public boolean isSettingUp, needRefresh, eventBusRegistered;
    /**
     * Mirrors KEY_WRONG_PWD_COUNT in preferences. It is loaded in unlock mode and incremented and
     * persisted by handleWrongPwd.
     */
    public int wrongPwdCount;
    public InputErrorHelper pwdHelper, confirmHelper;
    /**
     * Together these stop onResume from running handleIntent again once the screen is finishing or
     * fill data has already been returned.
     */
    public boolean isFinished, hasFillData;

    public PwdSettingFragment() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImportFromLocal(ImportFromLocalEvent event) {
        // Only matters during setup: rebuilding the view decides whether the imported data now
        // calls for unlocking instead.
        if (isSettingUp) {
            setupPwdView();
            if (!isSettingUp) {
                needRefresh = true;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the auth activity while it is unfinished ends it. isFinished, set in finish,
        // stops this from repeating on a later pause.
        if (!isFinished && requireActivity() instanceof PwdAuthActivity) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips when the screen has ended, when fill data was already sent back, or when the user
        // still has to pass the password step.
        if (isFinished || hasFillData || isAuthRequired()) return;
        handleIntent();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_pwd_setting;
    }

    @Override
    public void onArgumentsReady(Bundle bundle) {
        Intent intent = requireActivity().getIntent();
        if (intent != null) {
            intent.getBooleanExtra("back_home", true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with a returned Uri starts a local import. The event bus is registered
        // first, so the import events reach this fragment.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            registerEvents();
            Context context = requireContext();
            Uri uri = data.getData();
            // A syncState of 1 marks a running sync or import. A second one is refused with a
            // toast, and this one claims the flag before starting.
            if (CloudSyncManager.syncState == 1) {
                ToastHelper.show(R.string.sync_label_sync_syncing);
                return;
            }
            CloudSyncManager.syncState = 1;
            LocalImportTask importTask = new LocalImportTask(uri, 0);
            // The import runs on the IO scheduler, and SyncResultCallback receives its result on
            // the main thread.
            Single task = Single.fromCallable(importTask).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            task.observeOn(mainThread).subscribe(new SyncResultCallback(context, false));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a required password step there is nothing to show, so the intent is served at
        // once.
        if (!isAuthRequired()) {
            handleIntent();
            return;
        }
        ((PwdActivity) requireActivity()).toString();
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backHandler);
        ((TextView) rootView.findViewById(R.id.tv_version)).setText(ResourceHelper.getFormatted(R.string.label_version, "1.2.5"));
        pwdInput = rootView.findViewById(R.id.et_pwd);
        pwdConfirmInput = rootView.findViewById(R.id.et_pwd_confirm);
        pwdLayout = rootView.findViewById(R.id.layout_input_pwd);
        pwdConfirmLayout = rootView.findViewById(R.id.layout_input_pwd_confirm);
        pwdHelper = new InputErrorHelper(pwdLayout);
        confirmHelper = new InputErrorHelper(pwdConfirmLayout);
        loginButton = rootView.findViewById(R.id.tv_login);
        syncButton = rootView.findViewById(R.id.tv_sync);
        // A logged-out account gets the password form right away. Otherwise the auth layout stays
        // hidden while AuthLoader runs on the IO scheduler, and AuthCallback receives that layout
        // on the main thread.
        if (AccountStateHolder.isLoggedOut()) {
            setupPwdView();
        } else {
            View layoutAuth = rootView.findViewById(R.id.layout_auth);
            layoutAuth.setVisibility(View.GONE);
            AuthLoader loader = new AuthLoader(12);
            Single task = Single.fromCallable(loader).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            task.observeOn(mainThread).subscribe(new AuthCallback(this, layoutAuth));
        }
        // The consent dialog appears only on the guidance screen, only when the channel differs
        // from the literal checked here, and only while the app_show_privacy preference is true
        // (the default).
        if (requireActivity() instanceof GuidanceActivity) {
            String channel = ChannelUtil.getChannel();
            if (!"googleplay".equals(channel) && PrefsManager.getInstance().prefs.getBoolean("app_show_privacy", true)) {
                Context context = getContext();
                Object[] privacySpans = new Object[1];
                Object[] agreementSpans = new Object[1];
                // One listener serves both links. It tells them apart by the id passed to each
                // LinkSpan: 0 for the first link and 1 for the second.
                LinkClickListener linkListener = new LinkClickListener(this);
                int linkColor = ThemeManager.ThemeHolder.getState().primaryColor;
                // The pressed state uses the theme's primary color at 0.6 alpha.
                int pressedColor = ColorUtil.withAlpha(0.6F, linkColor);
                SpanBuilder spanBuilder = new SpanBuilder();
                SpannableStringBuilder text = spanBuilder.text;
                text.append("\u5728\u60a8\u4f7f\u7528\u5e94\u7528\u4e4b\u524d\uff0c\u8bf7\u60a8\u8ba4\u771f\u9605\u8bfb");
                // Each link is underlined and bold. Its span goes into a one-element array that
                // SpanBuilder.append attaches to the text just appended.
                LinkSpan agreementSpan = new LinkSpan(linkColor, pressedColor, linkListener, 0);
                agreementSpan.underline = true;
                agreementSpan.bold = true;
                agreementSpans[0] = agreementSpan;
                spanBuilder.append("\u300a\u7528\u6237\u534f\u8bae\u300b", agreementSpans);
                text.append("\u548c");
                LinkSpan privacySpan = new LinkSpan(linkColor, pressedColor, linkListener, 1);
                privacySpan.underline = true;
                privacySpan.bold = true;
                privacySpans[0] = privacySpan;
                spanBuilder.append("\u300a\u9690\u79c1\u653f\u7b56\u300b", privacySpans);
                text.append("\u7684\u5168\u90e8\u5185\u5bb9\uff0c\u70b9\u51fb\u201c\u540c\u610f\u201d\u5373\u8868\u793a\u60a8\u5df2\u9605\u8bfb\u5e76\u63a5\u53d7\u5168\u90e8\u6761\u6b3e\u3002");
                AppDialogBuilder dialog = AppDialogBuilder.create(context);
                ((DialogOptions) dialog.options).clickableMessage = true;
                dialog.noTitle();
                dialog.setMessage(text);
                ((DialogOptions) dialog.options).persistent = true;
                dialog.setPositiveButton("\u540c\u610f", new AgreeClickListener());
                // The same listener backs the negative button and, unless a dismiss listener is
                // already set, dismissal as well, so closing the dialog any other way behaves like
                // declining.
                DialogClickListener disagreeListener = new DialogClickListener(5, linkListener);
                DialogParams params = ((AlertBuilderWrapper) dialog.alertBuilder).params;
                params.negativeText = "\u4e0d\u540c\u610f";
                params.negativeListener = disagreeListener;
                DialogOptions options = (DialogOptions) dialog.options;
                if (!options.hasDismissListener) {
                    options.dismissListener = disagreeListener;
                }
                dialog.show();
            }
        }
    }

    public boolean isAuthRequired() {
        // An unset account always needs the password step. Otherwise it is needed only on the
        // guidance screen before guidance is done.
        if (!AccountStateHolder.isUnset()) {
            return requireActivity() instanceof GuidanceActivity
                    && !GuidanceActivity.guidanceDone;
        }
        return true;
    }

    public void handleIntent() {
        // Marks the idle timeout active before the intent is served.
        IdleTimeout.setActive(true);
        Intent intent = requireActivity().getIntent();
        boolean finish = false;
        hasFillData = false;
        if (intent != null) {
            // Fill request: with no assist structure there is nothing to fill, so the screen ends.
            // Otherwise AutofillFillRequest runs on the IO scheduler and FillResultCallback gets
            // its result on the main thread, and this method returns without finishing.
            if (intent.getBooleanExtra("for_fill", false)) {
                AssistStructure structure = IntentExtras.getParcelableExtra(intent,
                        "android.view.autofill.extra.ASSIST_STRUCTURE", AssistStructure.class);
                if (structure == null) {
                    finish();
                    return;
                }
                String datasetId = intent.getStringExtra("dataset_id");
                boolean matchPhone = intent.getBooleanExtra("match_phone", false);
                InlineSpec inlineSpec = InlineSuggestionUtils.getInlineSpec(intent);
                AutofillFillRequest request = new AutofillFillRequest(structure, datasetId, matchPhone, this, inlineSpec);
                Single task = Single.fromCallable(request).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                task.observeOn(mainThread).subscribe(new FillResultCallback(this, 6));
                return;
            }
            // Save request: from API 34 the structure list is read through the helper, and below
            // that from the auto_save_structure extra. The save task is started without a result
            // handler, and RESULT_OK is set and the screen finished without waiting for it.
            if (intent.getBooleanExtra("for_save", false)) {
                ArrayList<AssistStructure> structures;
                if (Build.VERSION.SDK_INT >= 34) {
                    structures = IntentExtras.apiHelper.getAutoSaveList(intent);
                } else {
                    structures = intent.getParcelableArrayListExtra("auto_save_structure");
                }
                if (structures == null) {
                    finish();
                    return;
                }
                Bundle clientState = intent.getBundleExtra("client_state");
                SaveTask saveTask = new SaveTask(12, structures, clientState);
                Single task = Single.fromCallable(saveTask).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                task.observeOn(mainThread).subscribe();
                getActivity().setResult(Activity.RESULT_OK);
                finish();
                return;
            }
            Bundle fillData = intent.getBundleExtra("filling_data");
            // Fill data arriving back goes to the caller's ResultReceiver. The handled flag stops
            // onDestroyView from also sending a cancel.
            if (fillData != null) { // autofill结束
                finish = true;
                ResultReceiver receiver = IntentExtras.getParcelableExtra(intent, "result_receiver", ResultReceiver.class);
                if (receiver != null) {
                    receiver.send(Activity.RESULT_OK, fillData);
                    intent.putExtra("result_receiver_handle", true);
                }
                hasFillData = true;
            } else {
                // Plain launch: finish_no_anim (default false) chooses between finishing without a
                // transition and the normal finish.
                finish = intent.getBooleanExtra("finish_no_anim", false);
            }
        }
        if (!hasFillData) {
            // Unless fill data was returned, the guidance screen hands over to MainActivity and
            // passes this fragment's arguments along.
            if (requireActivity() instanceof GuidanceActivity) {
                Intent it = new Intent(requireContext(), MainActivity.class);
                if (getArguments() != null) {
                    it.putExtras(requireArguments());
                }
                startActivity(it);
            }
        }
        if (finish) {
            requireBaseActivity().finishWithoutTransition();
        } else {
            finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        // Returns no view when no password step is needed. The intent is then served from
        // onResume.
        if (!isAuthRequired()) return null;
        return super.onCreateView(inflater, parent, bundle);
    }

    public void setupPwdView() {
        AccountState state = AccountStateHolder.accountState;
        // Setup mode applies unless the account has a login and is logged out. For example, a
        // restored account with a login that is logged out turns setup into unlock mode.
        isSettingUp = !(state.account.login != null && AccountStateHolder.isLoggedOut());
        EditorActionListener loginListener = new EditorActionListener(2, this);
        if (isSettingUp) {
            pwdLayout.setHint(ResourceHelper.getString(R.string.label_master_pwd_setting));
            pwdConfirmLayout.setHint(ResourceHelper.getString(R.string.label_master_pwd_setting_confirm));
            pwdInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            pwdConfirmInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            pwdLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
            pwdLayout.setEndIconDrawable(R.drawable.design_twotone_password_eye);
            pwdLayout.setEndIconContentDescription(ResourceHelper.getString(R.string.label_master_pwd_setting_end_icon));
            pwdLayout.setErrorIconDrawable(null);
            pwdConfirmLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
            pwdConfirmLayout.setEndIconDrawable(R.drawable.design_twotone_password_eye);
            pwdConfirmLayout.setEndIconContentDescription(ResourceHelper.getString(R.string.label_master_pwd_setting_confirm_end_icon));
            pwdConfirmLayout.setErrorIconDrawable(null);
            // In setup mode the confirm field's Done key submits, while the first field's Next key
            // moves focus to it.
            pwdConfirmInput.setOnEditorActionListener(loginListener);
            loginButton.setText(ResourceHelper.getText(R.string.word_confirm));
            loginButton.setIconResource(R.drawable.twotone_check_circle_24);
            syncButton.setVisibility(View.VISIBLE);
            syncButton.setOnClickListener(new PwdClickListener(this, 0));
        } else {
            PrefsManager store = PrefsManager.getInstance();
            wrongPwdCount = store.prefs.getInt(SettingKey.KEY_WRONG_PWD_COUNT, 0);
            // Called for its effect on the input: it shows the lock or last-try message that
            // matches the stored count.
            isLockedOut();
            pwdLayout.setHint(ResourceHelper.getText(R.string.label_master_pwd_setting_input));
            pwdInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            pwdLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
            pwdLayout.setEndIconDrawable(R.drawable.design_twotone_password_eye);
            pwdLayout.setErrorIconDrawable(null);
            pwdInput.setOnEditorActionListener(loginListener);
            loginButton.setText(ResourceHelper.getText(R.string.word_unlock));
            loginButton.setIconResource(R.drawable.twotone_lock_24);
            syncButton.setVisibility(View.GONE);
            pwdConfirmLayout.setVisibility(View.GONE);
            // Whether the master password is required again, depending on the configured interval
            String interval = PrefsManager.getInstance().prefs.getString(SettingKey.KEY_PWD_REQUIRE_INTERVAL, "4");
            boolean pwdRequired;
            if (interval != null) {
                switch (interval) {
                    case "0":
                        pwdRequired = false;
                        break;
                    case "1":
                        pwdRequired = SettingKey.isIntervalExpired(3600000L);
                        break;
                    case "2":
                        pwdRequired = SettingKey.isIntervalExpired(86400000L);
                        break;
                    case "3":
                        pwdRequired = SettingKey.isIntervalExpired(259200000L);
                        break;
                    case "4":
                        pwdRequired = SettingKey.isIntervalExpired(604800000L);
                        break;
                    case "5":
                        pwdRequired = SettingKey.isIntervalExpired(2592000000L);
                        break;
                    default:
                        pwdRequired = SettingKey.isIntervalExpired(604800000L);
                        break;
                }
            } else {
                pwdRequired = SettingKey.isIntervalExpired(604800000L);
            }
            // Biometric unlock is offered only when the interval has not expired and biometrics
            // are available.
            if (!pwdRequired) {
                if (BiometricHelper.isAvailable()) {
                    ImageView imageView = rootView.findViewById(R.id.tv_unlock_by_biometrics);
                    imageView.setVisibility(View.VISIBLE);
                    BiometricIconHelper.getInstance().addIconView(imageView);
                    ThemeManager theme = ThemeManager.ThemeHolder.getState();
                    // mutate gives each tinted copy its own state, so tinting one copy of the same
                    // resource does not change the other.
                    Drawable off = TintUtil.tint(R.drawable.twotone_fingerprint_24, theme.primaryTextDefault).mutate();
                    Drawable on = TintUtil.tint(R.drawable.twotone_fingerprint_24, theme.accentColor).mutate();
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, on);
                    stateListDrawable.addState(new int[]{android.R.attr.state_selected}, on);
                    stateListDrawable.addState(new int[]{android.R.attr.state_focused}, on);
                    // StateListDrawable uses the first state set that matches, and an empty set
                    // matches anything, so this fallback must come last.
                    stateListDrawable.addState(new int[0], off);
                    imageView.setImageDrawable(stateListDrawable);
                    imageView.setOnClickListener(new BiometricClickListener(9, this, imageView));
                    getMainHandler().post(new ShowIconRunnable(12, imageView));
                }
            }
        }
        // Both modes submit through the same login button listener, with mode 1. Mode 0 is the
        // sync button's.
        loginButton.setOnClickListener(new PwdClickListener(this, 1));
        // In unlock mode, a false settingState value leads to an event reporting that the password
        // is not yet verified.
        if (!isSettingUp && !state.settings.settingState.value) {
            EventBus.getDefault().post(new PwdVerifiedEvent(false));
        }
    }

    /**
     * Returns true for an active lock period, or at exactly 10 wrong attempts, where the last-try
     * warning is shown first. At 9 attempts it returns false, and the caller shows the plain
     * incorrect-password error.
     */
    public boolean isLockedOut() {
        if (isInLockPeriod()) {
            return true;
        }
        if (wrongPwdCount == 10) {
            pwdHelper.setError(ResourceHelper.getString(R.string.tip_pwd_lock_last_try));
            return true;
        }
        return false;
    }

    public boolean isInLockPeriod() {
        // Beyond 10 attempts the lock lasts min(count - 10, 5) minutes from the stored lock time.
        // For example, at count 12 the lock is 2 minutes; with 30 s elapsed, 120000 - 30000 =
        // 90000 ms remain, and the unlock time shown is now plus 90 s as HH:mm:ss.
        if (wrongPwdCount > 10) {
            long currentTime = System.currentTimeMillis();
            PrefsManager store = PrefsManager.getInstance();
            long lastLockTime = store.prefs.getLong(SettingKey.KEY_LAST_LOCK_TIME, 0L);
            long timePassed = currentTime - lastLockTime;
            long lockPeriod = Math.min(wrongPwdCount - 10, 5);
            long durationMillis = TimeUnit.MINUTES.toMillis(lockPeriod);
            // A non-positive elapsed time, such as when the clock is set before the lock time,
            // does not count as locked.
            if (timePassed > 0 && timePassed < durationMillis) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
                String searchTime = sdf.format(new Date(durationMillis - timePassed + System.currentTimeMillis()));
                pwdHelper.setError(ResourceHelper.getFormatted(R.string.tip_pwd_lock, searchTime));
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloudSyncTaskUpdate(CloudSyncEvent event) {
        // Status 0 re-enables the login and sync buttons.
        if (event.status == 0) setBusy(false);
        CloudSyncRecord record = event.record;
        // Only a successful sync record during setup rebuilds the view. When the rebuild switches
        // to unlock, needRefresh is recorded the same way as for a local import.
        if (record != null && record.success && isSettingUp) {
            setupPwdView();
            if (!isSettingUp) {
                needRefresh = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Intent intent = requireActivity().getIntent();
        ResultReceiver receiver = IntentExtras.getParcelableExtra(intent, "result_receiver", ResultReceiver.class);
        // If the caller's ResultReceiver has not been answered, it gets RESULT_CANCELED. The flag
        // then ensures at most one reply per intent.
        if (receiver != null && !intent.getBooleanExtra("result_receiver_handle", false)) {
            receiver.send(Activity.RESULT_CANCELED, null);
            intent.putExtra("result_receiver_handle", true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registerEvents actually registered.
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        isFinished = true;
    }

    /**
     * Each call increments and persists the count. Every call past 10 also stamps a new lock time,
     * so each new failure restarts the lock with a length capped at 5 minutes. For example, 10→11
     * starts a 1-minute lock, and 15→16 starts a 5-minute one.
     */
    public static void handleWrongPwd(PwdSettingFragment fragment) {
        int count = ++fragment.wrongPwdCount;
        PrefsManager.getInstance().putInt(count, SettingKey.KEY_WRONG_PWD_COUNT);
        if (fragment.wrongPwdCount > 10) {
            long currentTime = System.currentTimeMillis();
            PrefsManager store = PrefsManager.getInstance();
            String key = SettingKey.KEY_LAST_LOCK_TIME;
            store.prefs.edit().putLong(key, currentTime).apply();
            store.notifyChanged(key);
        }
        // The plain incorrect-password error appears only when isLockedOut has not already shown a
        // lock or last-try message.
        if (!fragment.isLockedOut()) {
            fragment.pwdHelper.setError(ResourceHelper.getString(R.string.tip_pwd_incorrect));
        }
    }

    public void setBusy(boolean busy) {
        // Busy disables both buttons and hides the keyboard, and onCloudSyncTaskUpdate re-enables
        // them when status is 0. The sync button's state is changed even while it is hidden.
        if (busy) {
            loginButton.setEnabled(false);
            syncButton.setEnabled(false);
            KeyboardUtils.hideKeyboard(requireActivity());
        } else {
            loginButton.setEnabled(true);
            syncButton.setEnabled(true);
        }
    }

    /**
     * The key is saved only when MfUtils.isKey accepts it, and the result of that check is
     * returned to the caller. The setup-done flag is written only after a restore switched setup
     * to unlock.
     */
    public boolean verifyAndSaveKey(byte[] secretKey) {
        boolean isKey = MfUtils.isKey(secretKey);
        if (isKey) {
            KeyStoreHolder.INSTANCE.saveKey(secretKey);
            if (needRefresh) {
                PrefsManager.getInstance().putBoolean(SettingKey.KEY_PWD_SETUP_DONE, true);
            }
            // A false settingState value leads to an event reporting that the password is
            // verified.
            if (!AccountStateHolder.accountState.settings.settingState.value) {
                EventBus.getDefault().post(new PwdVerifiedEvent(true));
            }
        }
        return isKey;
    }

    /**
     * Registers on the event bus once, when a restore (a local import or a cloud sync) starts, so
     * its events reach this fragment; onDestroy unregisters only if this happened.
     */
    public void registerEvents() {
        if (!eventBusRegistered) {
            eventBusRegistered = true;
            EventBus.getDefault().register(this);
        }
    }
}
