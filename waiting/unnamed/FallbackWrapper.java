package unnamed;

/**
 * HttpException carrying the response holder; it adds no behavior of its own.
 */
public final class FallbackWrapper extends HttpException {
    public FallbackWrapper(ResponseHolder responseHolder) {
        super(responseHolder);
    }
}
