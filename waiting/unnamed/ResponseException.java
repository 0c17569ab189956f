package unnamed;

public final class ResponseException extends Exception {
    /**
     * Stays 0 when built without a code.
     */
    public int statusCode;

    public ResponseException(String str, int i) {
        super(str);
        this.statusCode = i;
    }

    public ResponseException() {
    }

    /**
     * Copies message and code from the raw response, then closes the body, so the body cannot be
     * read afterwards.
     */
    public ResponseException(ApiResponse response) {
        this(response.raw.message, response.raw.code);
        ResponseBody body = response.body;
        if (body != null) {
            body.close();
        }
    }

    public ResponseException(Throwable th) {
        super(th);
    }
}
