/*
 * Stateless plugin: on handle, casts the config to ConnectConfig and adds a ConnectInterceptor at
 * the connect phase of the host's request pipeline.
 */
package unnamed;

public final class ConnectActionHandler implements ClientPlugin {
   public static final ConnectActionHandler INSTANCE = new ConnectActionHandler();

   private ConnectActionHandler() {
   }

   @Override
   public final void handle(ClientHost host, ContinuationBase config) {
      ConnectConfig connectConfig = (ConnectConfig)config;
      Pipeline pipeline = host.requestPipeline;
      pipeline.intercept(PipelinePhases.CONNECT_KEY, new ConnectInterceptor(connectConfig, null, 4));
   }
}
