package unnamed;

/**
 * Posted when the password screen opens in unlock mode (false) and when the master password has
 * been verified (true).
 */
public final class PwdVerifiedEvent {
    public final boolean verified;

    public PwdVerifiedEvent(boolean verified) {
        this.verified = verified;
    }
}
