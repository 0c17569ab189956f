/*
 * Modifier helpers. pointerInput packs the key and handler into a PointerInputData and appends it
 * to the given chain with then, returning the extended chain.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputKt {
   public static final ModifierHolder NO_OP_MODIFIER = new ModifierHolder(NoColors.INSTANCE, null);

   public static final ModifierChain pointerInput(ModifierChain modifier, Object key, PointerInputEventHandler pointerInputHandler) {
      PointerInputData element = new PointerInputData(key, null, pointerInputHandler, 6);
      return modifier.then(element);
   }
}
