/*
 * Text-to-speech annotation holding one string to be read verbatim; equality, hash and string form
 * all come from that string.
 */
package unnamed;

public final class VerbatimTtsAnnotation extends TtsAnnotation {
   public final String verbatim;

   public VerbatimTtsAnnotation(String verbatim) {
      super(0);
      this.verbatim = verbatim;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerbatimTtsAnnotation)) {
         return false;
      } else {
         String ownVerbatim = this.verbatim;
         String otherVerbatim = ((VerbatimTtsAnnotation)other).verbatim;
         // Two annotations are equal exactly when their verbatim strings are equal under
         // Equality.equal.
         if (!Equality.equal(ownVerbatim, otherVerbatim)) {
            return false;
         }
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.verbatim.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("VerbatimTtsAnnotation(verbatim=");
      builder.append(this.verbatim);
      builder.append(')');
      // For a verbatim value of "ABC", this yields "VerbatimTtsAnnotation(verbatim=ABC)".
      return builder.toString();
   }
}
