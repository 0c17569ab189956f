/*
 * Lazily extracts one component of urlParts.url, chosen by partIndex: 0 query, 1 path, 2 user
 * name, 3 password, and any other value the fragment. Every result is a raw substring of the URL.
 * The empty string means the component is absent or empty, and null means urlParts has no such
 * field.
 */
package unnamed;

public final class UrlPartExtractor implements BooleanSupplier {
    public final int partIndex;
    public final CoroutineOwner2 urlParts;

    public UrlPartExtractor(CoroutineOwner2 urlParts, int partIndex) {
        this.partIndex = partIndex;
        this.urlParts = urlParts;
    }

    @Override
    public final Object invoke() {
        String part;
        switch (partIndex) {
            // query
            case 0 -> {
                String url = this.urlParts.url;
                int queryStart = TextMatcher.indexOf(url, '?', 0, 6) + 1;
                if (queryStart == 0) {
                    part = "";
                } else {
                    int fragmentMark = TextMatcher.indexOf(url, '#', queryStart, 4);
                    if (fragmentMark == -1) {
                        part = url.substring(queryStart);
                    } else {
                        part = url.substring(queryStart, fragmentMark);
                    }
                }
            }
            // path
            case 1 -> {
                String url = this.urlParts.url;
                int pathStart = TextMatcher.indexOf(url, '/', this.urlParts.scheme.name.length() + 3, 4);
                if (pathStart == -1) {
                    part = "";
                } else {
                    // The path ends at whichever of '?' or '#' comes first, or at the end of the
                    // URL.
                    int fragmentMark = TextMatcher.indexOfAny(url, new char[]{'?', '#'}, pathStart, false);
                    if (fragmentMark == -1) {
                        part = url.substring(pathStart);
                    } else {
                        part = url.substring(pathStart, fragmentMark);
                    }
                }
            }
            // user name
            case 2 -> {
                String url = this.urlParts.url;
                String userInfo = this.urlParts.userInfo;
                if (userInfo != null) {
                    if (userInfo.length() == 0) {
                        part = "";
                    } else {
                        int userStart = this.urlParts.scheme.name.length() + 3;
                        part = url.substring(userStart, TextMatcher.indexOfAny(url, new char[]{':', '@'}, userStart, false));
                    }
                } else {
                    part = null;
                }
            }
            // password
            case 3 -> {
                String url = this.urlParts.url;
                String password = this.urlParts.password;
                if (password != null) {
                    if (password.length() == 0) {
                        part = "";
                    } else {
                        // The password lies between the first ':' after "://" and the first '@' in
                        // the URL, so the same example gives 10 to 12, "pw".
                        part = url.substring(TextMatcher.indexOf(url, ':', this.urlParts.scheme.name.length() + 3, 4) + 1, TextMatcher.indexOf(url, '@', 0, 6));
                    }
                } else {
                    part = null;
                }
            }
            // fragment
            default -> {
                String url = this.urlParts.url;
                // Everything after the first '#'; with no '#' the start is 0 and the result is "".
                int fragmentStart = TextMatcher.indexOf(url, '#', 0, 6) + 1;
                if (fragmentStart == 0) {
                    part = "";
                } else {
                    part = url.substring(fragmentStart);
                }
            }
        }
        return part;
    }
}
