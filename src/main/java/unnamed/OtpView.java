package unnamed;

/**
 * The screen an OtpPresenter reports to.
 */
public interface OtpView {
    /** The form's code field is unknown, so there is nothing to fill. */
    boolean isOtpNodeMissing();

    /** The presenter still works for the screen (it is not reset yet). */
    boolean isPresenterEnabled();

    /**
     * A message instead of the progress, with a button of the given text (the retry label for
     * null) or the error icon.
     */
    void showStatus(String status, String buttonText, boolean enableButton);

    /** Fills the code (null for none) and closes. */
    void returnOtpResult(String value);
}
