/*
 * Combines two MergeState values into a new one field by field. For each field, the first argument
 * wins when it is non-null and its field is set.
 */
package unnamed;

public final class PairMergeFunction extends Lambda implements Function2 {
   /**
    * The function keeps no state, so one shared instance serves every caller. The super(2) call
    * declares an arity of two arguments.
    */
   public static final PairMergeFunction INSTANCE = new PairMergeFunction();

   public PairMergeFunction() {
      super(2);
   }

   // Takes each field from the accumulated state when it is set, otherwise from the new item.
   @Override
   public final Object invoke(Object first, Object second) {
      MergeState acc = (MergeState) first;
      MergeState item = (MergeState) second;
      String tag;
      // The labelled block skips the fallback when acc.tag is set. For example, if acc.tag is null
      // and item.tag is "x", the result's tag is "x".
      tagFromAcc: {
         if (acc != null) {
            tag = acc.tag;
            if (tag != null) {
               break tagFromAcc;
            }
         }

         // item is dereferenced without a check, so it must be non-null whenever acc or the acc
         // field is null.
         tag = item.tag;
      }

      MergeAction action;
      actionFromAcc: {
         if (acc != null) {
            action = acc.action;
            if (action != null) {
               break actionFromAcc;
            }
         }

         action = item.action;
      }

      return new MergeState(tag, action);
   }
}
