/*
 * A message type with no fields and a single shared default instance, which the static block
 * registers with LiteMessage when the class loads.
 */
package unnamed;

public final class EmptyMessage extends LiteMessage {
   private static final EmptyMessage zzb;

   static {
      EmptyMessage instance = new EmptyMessage();
      zzb = instance;
      LiteMessage.registerDefault(EmptyMessage.class, instance);
   }

   private EmptyMessage() {
      super();
   }

   public static EmptyMessage getDefaultInstance() {
      return EmptyMessage.zzb;
   }

   /**
    * Dispatches on method minus one. Method 1 gives byte 1, 3 a SchemaInfo with no field data, 4 a
    * new instance, 5 a builder on the default and 6 the default itself. Any other value, including
    * 2, throws NullPointerException.
    */
   @Override  // unnamed.LiteMessage
   public final Object invokeMethod(int method) {
      switch(method - 1) {
         case 0: {
            return (byte)1;
         }
         case 2: {
            SchemaInfo info = new SchemaInfo(EmptyMessage.zzb, "", null);
            return info;
         }
         case 3: {
            return new EmptyMessage();
         }
         case 4: {
            EmptyMessageBuilder builder = new EmptyMessageBuilder(EmptyMessage.zzb);
            return builder;
         }
         case 5: {
            return EmptyMessage.zzb;
         }
         default: {
            throw null;
         }
      }
   }
}
