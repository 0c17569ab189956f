/*
 * Classifies HTTP methods, counting only GET and HEAD as safe.
 */
package unnamed;

/**
 * HttpMethod
 */
public final class HttpMethodValidator {

    /* ----------------------------------- Variable ----------------------------------- */

    public static final HttpMethodValidator instance = new HttpMethodValidator();

    /* ----------------------------------- Function ----------------------------------- */

    private HttpMethodValidator() {
    }

    public static final boolean isUnsafeMethod(String method) {
        // The comparison is case-sensitive, so "get" counts as unsafe, and a null method throws.
        return !method.equals("GET") && !method.equals("HEAD");
    }

}
