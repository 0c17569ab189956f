/*
 * Holds the state of a feedback form and starts its submission. The constructor seeds subject,
 * body and contact with empty strings, submitting with false, step with ValidateOldEmail, and
 * userEmail with the signed-in user's email read from SessionStore. submitFeedback checks the flag
 * and the session account, sets the flag to true, then launches a SubmitRequestTask in this view
 * model's scope with the user profile, both addresses, the body and the callback.
 */
package unnamed;

public final class FeedbackViewModel extends BaseViewModel {
    public final ObservableState body;
    public final ObservableState contact;
    public final AccountRepository repository;
    public final RequestLock requestLock;
    public final ObservableState submitting;
    public final ObservableState step;
    public final ObservableState subject;
    public final ObservableState userEmail;

    public FeedbackViewModel(AccountRepository repository) {
        super();
        this.repository = repository;
        this.requestLock = new RequestLock(0);
        this.submitting = androidx.compose.runtime.oO0OO0O.oO0OOOO0(Boolean.FALSE);
        this.step = androidx.compose.runtime.oO0OO0O.oO0OOOO0(EmailChangeStep.ValidateOldEmail);
        SessionStore.instance.getClass();
        Account account = (Account) SessionStore.accountState.get();
        // Falls back to an empty string when there is no account, user or email, so userEmail
        // never starts as null.
        String email = "";
        if (account != null) {
            UserProfile user = account.user;
            if (user != null && user.email != null) {
                email = user.email;
            }
        }
        this.userEmail = androidx.compose.runtime.oO0OO0O.oO0OOOO0(email);
        this.subject = androidx.compose.runtime.oO0OO0O.oO0OOOO0("");
        this.body = androidx.compose.runtime.oO0OO0O.oO0OOOO0("");
        this.contact = androidx.compose.runtime.oO0OO0O.oO0OOOO0("");
    }

    public final void submitFeedback(String userEmail, String replyEmail, String body, ErrorCallback callback) {
        // Does nothing while a submission is in flight or when no account or user is signed in.
        // The flag is set before launching, so a second tap finds it true.
        if (!getSubmitting()) {
            SessionStore.instance.getClass();
            Account account = (Account) SessionStore.accountState.get();
            if (account != null) {
                UserProfile user = account.user;
                if (user != null) {
                    ((ObservableStateImpl) this.submitting).setValue(Boolean.TRUE);
                    Logger3.launch(ViewModelScopes.scopeOf(this), null, null, new SubmitRequestTask(this, user, userEmail, replyEmail, body, callback, null), 3);
                }
            }
        }
    }

    /**
     * Bit 1 of mask clears u and bit 2 clears e, so mask 3 passes both as null. The body is always
     * passed as null.
     */
    public static void submitFeedbackDefaults(FeedbackViewModel vm, String u, String e, ErrorCallback cb, int mask) {
        if ((mask & 1) != 0) u = null;
        if ((mask & 2) != 0) e = null;
        vm.submitFeedback(u, e, null, cb);
    }

    public final String getBody() {
        return (String) ((ObservableStateImpl) this.body).getValue();
    }

    public final boolean getSubmitting() {
        return (Boolean) ((ObservableStateImpl) this.submitting).getValue();
    }
}
