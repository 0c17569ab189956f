/*
 * Mutable settings object with defaults: long form and enabled are on, the item list starts empty,
 * and the identifier types are UUID and email. getTimeoutLabel formats the fixed count 30 into the
 * long or the plain timeout label, depending only on useLongForm.
 */
package unnamed;

import java.util.ArrayList;

public class DataSettings {

   public ArrayList items;
   public boolean useLongForm;
   public boolean enabled;
   public boolean useShortForm;
   public ArrayList types;

   public DataSettings() {
      this.useLongForm = true;
      this.enabled = true;
      this.items = new ArrayList();
      this.types = CollectionUtils.arrayListOf(new IdentifierType[]{IdentifierType.TYPE_UUID, IdentifierType.TYPE_EMAIL});
   }

   public final String getTimeoutLabel() {
      Integer count = Integer.valueOf(30);
      if(this.useLongForm) {
         return TextFormatter.format(TextResources.LONG_TIMEOUT_LABEL, count);
      }

      return TextFormatter.format(TextResources.TIMEOUT_LABEL, count);
   }
}
