/*
 * Response content built from a raw media type string, a time in milliseconds and a buffered
 * source; the time and the source are returned exactly as given.
 */
package unnamed;

public final class ParsedValue extends ResponseContent {

  public final String rawValue;
  public final long timeMillis;
  public final BufferedByteSource source;

  public ParsedValue(String rawValue, long timeMillis, BufferedByteSource source) {
    this.rawValue = rawValue;
    this.timeMillis = timeMillis;
    this.source = source;
  }

  @Override
  public long getTimeMillis() {
    return timeMillis;
  }

  @Override
  public MediaType getMediaType() {
    // Parses on every call, so a null or unparsable string yields null rather than an exception.
    if (rawValue != null) {
      try {
        return MediaTypeParser.parse(rawValue);
      } catch (IllegalArgumentException e) {
        return null;
      }
    }
    return null;
  }

  @Override
  public ByteSource getSource() {
    return source;
  }
}
