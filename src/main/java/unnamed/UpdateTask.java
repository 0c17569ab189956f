package unnamed;

/**
 * Offers the update that the last check stored: the server is asked again (quietly), and the
 * update dialog shows if the update is still there and the user has not turned the dialog off.
 */
public final class UpdateTask implements Runnable {
    @Override
    public void run() {
        new UpdateChecker().check(false, true);
    }
}
