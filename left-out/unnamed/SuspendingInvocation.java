/*
 * Continuation for StorageClient.fetch. On resume it stores the resumed value, sets the label's
 * top bit and calls fetch again, passing itself.
 */
package unnamed;

public final class SuspendingInvocation extends BaseContinuation {
    public final StorageClient owner;
    public Object result;
    public int label;
    public CallbackErrorHandler nextContinuation;

    public SuspendingInvocation(StorageClient storageClient, BaseContinuation completion) {
        super(completion);
        owner = storageClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Bit 31 marks this call to fetch as a resumption rather than a fresh call.
        label = label | 0x80000000;
        return owner.fetch(null, this);
    }
}
