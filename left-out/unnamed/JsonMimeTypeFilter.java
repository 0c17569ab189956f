/*
 * Accepts a MIME type that carries the wildcard parameter. It also accepts one whose type/subtype,
 * with parameters dropped, starts with application/ and ends with +json, and both checks ignore
 * case.
 */
package unnamed;

public final class JsonMimeTypeFilter implements MimeTypeFilter {

    public static final JsonMimeTypeFilter instance = new JsonMimeTypeFilter();

    private JsonMimeTypeFilter() {}

    @Override
    public final boolean matches(MimeType mimeType) {
        MimeTypeConstants.instance.getClass();
        if (!mimeType.containsParameter(MimeTypeConstants.WILDCARD)) {
            if (!mimeType.parameters.isEmpty()) {
                // Rebuilds the type without parameters, so toString ends with the subtype and the
                // suffix check can see +json.
                mimeType = new MimeType(mimeType.type, mimeType.subtype);
            }
            String string = mimeType.toString();
            return TextMatcher.startsWith(string, "application/", true)
                    && string.regionMatches(true, string.length() - "+json".length(), "+json", 0, "+json".length());
        }
        return true;
    }

}
