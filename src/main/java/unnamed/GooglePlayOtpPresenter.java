package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.dalsatix.passstore.R;

import com.google.android.gms.auth.api.phone.SmsCodeAutofillClient;
import com.google.android.gms.auth.api.phone.SmsCodeRetriever;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Gets the code through Google Play services' SMS code autofill ("googleplay" channel): Play
 * services asks the user once for consent, then hands over the code of the next SMS that brings
 * one, without the app reading the inbox.
 */
public final class GooglePlayOtpPresenter extends OtpPresenter {
    /** The user is being asked for consent. */
    public boolean resolving;
    public boolean receiving;
    public final BroadcastReceiver codeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Status status = IntentExtras.getParcelableExtra(intent, SmsCodeRetriever.EXTRA_STATUS, Status.class);
            if (!isEnabled() || status == null) {
                return;
            }
            if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                view.returnOtpResult(intent.getStringExtra(SmsCodeRetriever.EXTRA_SMS_CODE));
            } else {
                handleStatus(status);
            }
        }
    };

    /** Play services' SMS code autofill. */
    public SmsCodeAutofillClient client;

    public GooglePlayOtpPresenter(Activity activity, OtpView view) {
        super(activity, view);
        client = SmsCodeRetriever.getAutofillClient(activity);
    }

    @Override
    public void init(boolean retry) {
        client.startSmsCodeRetriever()
                .addOnSuccessListener(activity, ignored -> startReceiving())
                .addOnFailureListener(activity, this::onFailure);
    }

    public void startReceiving() {
        if (!receiving && isEnabled()) {
            receiving = true;
            ContextCompat.registerReceiver(activity, codeReceiver, new IntentFilter(SmsCodeRetriever.SMS_CODE_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
        }
    }

    /**
     * Play services could not start: the user may be asked for consent, or it cannot serve.
     */
    public void onFailure(Exception exception) {
        GooglePlayOtpPresenter handler = this;
        Bundle noOptions = null;
        // ResolvableApiException is an ApiException subtype, as the assignment below shows. It
        // must be tested first, or it would fall into the plain status branch.
        if (exception instanceof ResolvableApiException) {
            try {
                // resolving is set before the launch and stays set even when the status has
                // no resolution intent.
                handler.resolving = true;
                ApiException statusException = (ResolvableApiException) exception;
                Activity host = handler.activity;
                Status status = statusException.getStatus();
                if (status.getResolution() != null) {
                    // From API 34 the launch passes options built from ActivityOptions.makeBasic().
                    // Earlier versions pass no options bundle.
                    Bundle options = Build.VERSION.SDK_INT >= 34
                            ? ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle() : noOptions;
                    PendingIntent resolution = status.getResolution();
                    Preconditions.checkNotNull(resolution);
                    host.startIntentSenderForResult(resolution.getIntentSender(), 1, null, 0, 0, 0,
                            options);
                }
            } catch (IntentSender.SendIntentException e) {
                // A failed IntentSender launch is shown as the not-found SMS error.
                view.showStatus(ResourceHelper.getString(R.string.autofill_sms_error_not_found), null, true);
            }
        } else if (exception instanceof ApiException) {
            Status status = ((ApiException) exception).getStatus();
            if (status.getStatusCode() == 36502) {
                handler.handleStatus(status);
            } else {
                handler.handleStatus(status);
            }
        } else {
            // Any other exception shows the same not-found error.
            view.showStatus(ResourceHelper.getString(R.string.autofill_sms_error_not_found), null, true);
        }
    }

    /**
     * Without consent the permission message shows; otherwise (no code in time, or Play services
     * cannot serve) the not-found one.
     */
    public void handleStatus(Status status) {
        if (status.getStatusCode() == SmsRetrieverStatusCodes.USER_PERMISSION_REQUIRED) {
            view.showStatus(ResourceHelper.getString(R.string.autofill_sms_error_permission),
                    ResourceHelper.getString(R.string.autofill_sms_grant), true);
        } else {
            view.showStatus(ResourceHelper.getString(R.string.autofill_sms_error_not_found), null, true);
        }
    }

    /**
     * The answer to the consent question.
     */
    @Override
    public void setLevel(int resultCode) {
        resolving = false;
        if (resultCode == Activity.RESULT_OK) {
            init(true);
        } else {
            handleStatus(new Status(SmsRetrieverStatusCodes.USER_PERMISSION_REQUIRED));
        }
    }

    @Override
    public void reset() {
        super.reset();
        if (receiving) {
            receiving = false;
            activity.unregisterReceiver(codeReceiver);
        }
    }
}
