/*
 * Maps one semantic property of a UI element onto an accessibility node, adding a node action only
 * when the element passes the enabled check.
 */
package unnamed;

public final class AccessibilityActions {

   static {
      new AccessibilityActions();
   }

   private AccessibilityActions() {
   }

   // Adds the set-progress action to the node when the element carries one.
   public static final void addAccessibilityActions(VirtualNodeInfoWrapper node, UiElement element) {
      if (CoroutineUtils.isEnabled(element)) {
         PropertyMap props = element.properties;
         SemanticKeys.COMPANION.getClass();

         ActionValue progressAction = (ActionValue) Accessors.get(props, SemanticKeys.SET_PROGRESS);
         if (progressAction != null) {
            // The platform's set-progress action id is paired with the label stored in the
            // element's action value.
            NodeAction action = new NodeAction(android.R.id.accessibilityActionSetProgress, progressAction.label);
            node.addAction(action);
         }
      }
   }
}
