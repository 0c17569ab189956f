package unnamed;

import java.io.IOException;

public final class SourceStatePoller
    implements ValueProvider {
  /**
   * 0 means a stream cancel task, and 1 means a mismatch message.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final int index;
  public final int count;

  public SourceStatePoller(SourceState source, int id, SegmentBuffer sourceBuffer,
                           int bytesRead, boolean endOfStream) {
    this.kind = 0;
    this.first = source;
    this.index = id;
    this.second = sourceBuffer;
    this.count = bytesRead;
  }

  public SourceStatePoller(TokenMatcher matcher, CharSequence text, int start, int length) {
    this.kind = 1;
    this.first = matcher;
    this.second = text;
    this.index = start;
    this.count = length;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
          SourceState source;
          int id;
          SegmentBuffer sourceBuffer;
          int bytesRead;
          Object obj;

          source = (SourceState)this.first;
          id = this.index;
          sourceBuffer = (SegmentBuffer)this.second;
          bytesRead = this.count;
          try {
              // lets the catch below compile; the calls throw it undeclared
              if (false) {
                  throw (IOException) null;
              }
              source.lock.getClass();
              sourceBuffer.skip(bytesRead);
              source.stateHolder.setState(id, StreamStatus.CANCEL);
              // The id is removed from pending while holding the source's monitor.
              synchronized (source) {
                  source.pending.remove(id);
                  obj = UnitValue.INSTANCE;
              }
          } catch (IOException e) {
          }
          return UnitValue.INSTANCE;
      }
      default: {
          TokenMatcher matcher = (TokenMatcher) this.first;
          CharSequence text = (CharSequence) this.second;
          int start = this.index;
          int length = this.count;
          // Takes length + 1 characters from start. For example, start 2 and length 3 gives
          // indexes 2 to 5.
          return "Expected " + matcher.expected + " but got "
                  + text.subSequence(start, length + start + 1).toString();
      }
    }
  }
}
