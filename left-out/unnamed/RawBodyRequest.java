/*
 * Builds a request from a cause, an attempt and an in-memory byte body. The body size is checked
 * against the attempt's content length and the cause's method, and isCompressed always returns
 * true.
 */
package unnamed;

public final class RawBodyRequest extends ContinuationOwner {
   public final boolean isCompressed;

   public RawBodyRequest(ClientContext context, Cause cause, Attempt attempt, byte[] body) {
      super(context);
      this.header = new HeaderSource(this, cause, 1);
      this.body = new BodySource(this, body, attempt);
      RequestValidator.validate(RequestUtils.contentLength(attempt), body.length, cause.getMethod());
      this.isCompressed = true;
   }

   @Override
   public final boolean isCompressed() {
      return this.isCompressed;
   }
}
