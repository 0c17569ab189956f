package unnamed;

import android.app.Activity;

/**
 * Finds the one-time code an SMS brought, for the SMS code screen.
 */
public abstract class OtpPresenter {
    public final Activity activity;
    public final OtpView view;
    public boolean enabled = true;

    public OtpPresenter(Activity activity, OtpView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Starts looking for the code; retry is true when the user asks again.
     */
    public abstract void init(boolean retry);

    /**
     * The result of the screen the presenter opened with request code 1.
     */
    public abstract void setLevel(int resultCode);

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Stops looking, for good.
     */
    public void reset() {
        enabled = false;
    }
}
