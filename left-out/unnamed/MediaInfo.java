/*
 * Abstract view of one media item: source, raw bytes, name, length, timestamp, size, and a boxed
 * orientation.
 */
package unnamed;

public abstract class MediaInfo {

  public abstract MediaSource getSource();

  public abstract byte[] getData();

  public abstract String getName();

  public abstract long getLength();

  public abstract long getTimestamp();

  public abstract long getSize();

  public abstract Integer getOrientation();

  public abstract static class Builder {}
}
