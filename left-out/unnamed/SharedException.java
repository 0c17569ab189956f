package unnamed;

/**
 * Reused instance with a preset stack trace; a fresh instance is created while stack traces are captured.
 */
public final class SharedException extends ReusableException {

  public static final SharedException SHARED_INSTANCE;

  private SharedException() {
  }

  static {
    SHARED_INSTANCE = new SharedException();
    SHARED_INSTANCE.setStackTrace(ReusableException.sharedStackTrace);
  }

  /**
   * Returns a fresh instance while stack traces are captured, so each throw gets its own trace.
   * Otherwise every caller shares one instance with a preset trace.
   */
  public static SharedException getInstance() {
    return ReusableException.captureStackTraces ? new SharedException() : SHARED_INSTANCE;
  }
}
