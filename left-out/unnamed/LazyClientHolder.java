/*
 * Gives a block access to a SubscriptionRepository tied to the current coroutine context. The
 * connection behind it is created lazily by ClientInitializer on first use. A repository already
 * present in the context is reused, so nested calls share it.
 */
package unnamed;

public final class LazyClientHolder implements ClientProvider {

    public final StatementClientFactory factory;
    public final ClientScope scope;
    public final String key;
    public final LazyValue lazyClient;

    public LazyClientHolder(ClientScope scope, String key, Function2 block) {
        this.scope = scope;
        this.key = key;
        this.factory = (StatementClientFactory) block;
        this.lazyClient = new LazyValue(new ClientInitializer(0, this));
    }

    @Override
    public final void close() throws Exception {
        // Checking isInitialized first avoids opening a connection only to close it.
        if (this.lazyClient.isInitialized()) {
           ((StatementConnection)this.lazyClient.getValue()).close();
        }
    }

    @Override
    public final Object executeInContext(boolean preventRetry, Function2 block, BaseContinuation second) {
        ContextElement sqlContext = (ContextElement)second.getContext().get(ContextElement.KEY);
        SubscriptionRepository repository = sqlContext != null ? sqlContext.repository : null;
        if (repository != null) {
            return block.invoke(repository, second);
        }
        StatementConnection connection = (StatementConnection)this.lazyClient.getValue();
        SubscriptionRepository newRepository = new SubscriptionRepository((Function2) this.factory, connection);
        // Running the block under a new ContextElement lets nested executeInContext calls find and
        // reuse this repository.
        return Logger3.runWithContext(
                 new ContextElement(newRepository),
                 new ExecuteBlock(block, newRepository, null),
                 second
              );
    }
}
