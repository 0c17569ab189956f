/*
 * Singleton holder of text MIME type constants with a private constructor. PLAIN_TEXT and
 * EVENT_STREAM are the readable fields, each assigned once in the static initializer.
 */
package unnamed;

public final class MediaTypes2 {
    public static final MimeType EVENT_STREAM;
    public static final MediaTypes2 INSTANCE = new MediaTypes2();
    public static final MimeType PLAIN_TEXT;

    static {
        new MimeType("text", "*");
        PLAIN_TEXT = new MimeType("text", "plain");
        new MimeType("text", "css");
        new MimeType("text", "csv");
        new MimeType("text", "html");
        new MimeType("text", "javascript");
        new MimeType("text", "vcard");
        new MimeType("text", "xml");
        EVENT_STREAM = new MimeType("text", "event-stream");
    }

    private MediaTypes2() {
    }
}
