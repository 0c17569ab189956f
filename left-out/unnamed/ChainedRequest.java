/*
 * Adds no behaviour to BaseRequest; both constructors just forward to it.
 */
package unnamed;

public class ChainedRequest extends BaseRequest
{
    public ChainedRequest() {
    }

    public ChainedRequest(final RequestNode node) {
        super(node);
    }
}
