/*
 * Builds a debug string for a request that pairs a bounds provider with a continuation, adding an
 * optional label read from the continuation's context and the provider's bounds as they stand when
 * called.
 */
package unnamed;

public final class BoundsRequest {
    public final BoundsProvider boundsProvider;
    public final RequestContinuation continuation;

    public BoundsRequest(BoundsProvider boundsProvider, RequestContinuation continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        RequestContinuation cont = this.continuation;
        // If the context holds no CoroutineLabel under this key, the label bracket is left out.
        CoroutineLabel label = (CoroutineLabel) cont.context.get(CoroutineLabel.KEY);

        String str = null;
        if (label != null) {
            str = label.name;
        }

        StringBuilder sb = new StringBuilder("Request@");

        int hashCode = hashCode();
        CharHelpers.checkRadix(16);
        sb.append(Integer.toString(hashCode, 16));

        if (str != null) {
            // With label "load" and hash 255 the text begins "Request@ff[load](".
            sb.append(StringHelpers.concat("[", str, "]("));
        } else {
            sb.append("(");
        }
        sb.append("currentBounds()=");
        // The provider is invoked on every toString call.
        sb.append(this.boundsProvider.invoke());
        sb.append(", continuation=");
        sb.append(cont);
        sb.append(')');
        return sb.toString();
    }
}
