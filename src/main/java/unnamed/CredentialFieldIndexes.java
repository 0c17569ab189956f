/*
 * Records which column holds the url, username and password of a credential, and reports whether
 * all three have been found.
 */
package unnamed;

public final class CredentialFieldIndexes extends ColumnMapping {
   @Override
   public final boolean isComplete() {
      // A value of -1 counts as unset, so the mapping is complete only when every one of the three
      // indexes has been assigned.
      return urlIndex != -1 && usernameIndex != -1 && passwordIndex != -1;
   }

   // Remembers the column index of each recognised credential key.
   @Override
   public final void setColumnIndex(int autofillIndex, String keySyntax) {
      int hash = keySyntax.hashCode();
      // The hash is checked first and equals confirms the match. Unrecognised keys are ignored,
      // and a repeated key overwrites the earlier index.
      if (hash != -265713450) {
         if (hash != 116079) {
            if (hash == 1216985755 && keySyntax.equals("password")) {
               this.passwordIndex = autofillIndex;
            }
         } else if (keySyntax.equals("url")) {
            this.urlIndex = autofillIndex;
         }
      } else if (keySyntax.equals("username")) {
         this.usernameIndex = autofillIndex;
      }
   }
}
