/*
 * A message type whose single default instance is registered with LiteMessage when the class
 * loads.
 */
package unnamed;

public final class ItemList extends LiteMessage {
   private static final ItemList zzb;
   private int zzd;
   private int zzf;
   private ProtoList zze;
   private String zzg;

   static {
      ItemList instance = new ItemList();
      zzb = instance;
      LiteMessage.registerDefault(ItemList.class, instance);
   }

   private ItemList() {
      super();
      // The list starts as ProtoListImpl.EMPTY and the string as empty, so neither is null on a
      // new instance.
      this.zze = ProtoListImpl.EMPTY;
      this.zzg = "";
   }

   @Override  // unnamed.LiteMessage
   public final Object invokeMethod(int method) {
      switch(method - 1) {
         case 0: {
            return (byte)1;
         }
         case 2: {
            Object[] fields = {"", "", "", ""};
            SchemaInfo info = new SchemaInfo(ItemList.zzb, "", fields);
            return info;
         }
         case 3: {
            return new ItemList();
         }
         case 4: {
            ItemListBuilder builder = new ItemListBuilder(ItemList.zzb);
            return builder;
         }
         case 5: {
            return ItemList.zzb;
         }
         default: {
            throw null;
         }
      }
   }
}
