/*
 * Immutable value that pairs an optional span style with an optional paragraph style. Equality,
 * hashing and the string form are all built from both fields.
 */
package unnamed;

public final class PlatformTextStyle {
   public final SpanStyle spanStyle;
   public final ParagraphStyle paragraphStyle;

   public PlatformTextStyle(SpanStyle spanStyle, ParagraphStyle paragraphStyle) {
      this.spanStyle = spanStyle;
      this.paragraphStyle = paragraphStyle;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlatformTextStyle)) {
         return false;
      } else {
         PlatformTextStyle that = (PlatformTextStyle)other;
         ParagraphStyle otherParagraphStyle = that.paragraphStyle;
         // Intrinsics.areEqual treats two nulls as equal, so two instances whose fields are both
         // null compare equal.
         if (!Intrinsics.areEqual(this.paragraphStyle, otherParagraphStyle)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.spanStyle, that.spanStyle);
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null field contributes 0. With both fields null the hash is 0*31+0 = 0, which matches
      // equals treating such instances as equal.
      int result = this.spanStyle != null ? this.spanStyle.hashCode() : 0;
      result = result * 31 + (this.paragraphStyle != null ? this.paragraphStyle.hashCode() : 0);
      return result;
   }

   @Override
   public final String toString() {
      return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ")";
   }
}
