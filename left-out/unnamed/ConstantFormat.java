/*
 * Describes a fixed piece of text within a format and turns it into a parser structure. parse
 * splits the text into at most three segments. A leading run of characters accepted by
 * CharClass.matches becomes a literal span group, the middle becomes a plain text span, and a
 * trailing run of accepted characters becomes another literal span group. Equality and hash code
 * depend on the text alone.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ConstantFormat implements FormatStructure {
   public final String text;

   public ConstantFormat(String text) {
      this.text = text;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof ConstantFormat) {
         String otherText = ((ConstantFormat)other).text;
         String ownText = this.text;
         if (Integers.areEqual(ownText, otherText)) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public final int hashCode() {
      return this.text.hashCode();
   }

   @Override
   public final FormatBuilder createBuilder() {
      return new FormatBuilder();
   }

   @Override
   public final ParserStructure parse() {
      String text = this.text;
      List segments;
      // Empty text uses NoOpFunction.INSTANCE as the segment list instead of building one.
      if (text.length() == 0) {
         segments = NoOpFunction.INSTANCE;
      } else {
         ListBuilder builder = ListBuilders.create();
         boolean startsWithMatch = CharClass.matches(text.charAt(0));
         String head = "";
         // A leading run of matching characters becomes its own literal span.
         if (startsWithMatch) {
            int length = text.length();
            int index = 0;
            String prefix;

            while(true) {
               if (index >= length) {
                  prefix = text;
                  break;
               }

               if (!CharClass.matches(text.charAt(index))) {
                  prefix = text.substring(0, index);
                  break;
               }

               ++index;
            }

            List prefixSpans = Collections.singletonList(new LiteralSpan(prefix));
            builder.add(new SpanGroup(prefixSpans));
            int remainingLength = text.length();

            // Drops the leading run so later steps see only the rest; when every character
            // matched, text becomes empty and nothing more is added.
            stripPrefix: {
               for (int position = 0; position < remainingLength; position++) {
                  if (!CharClass.matches(text.charAt(position))) {
                     text = text.substring(position);
                     break stripPrefix;
                  }
               }

               text = "";
            }
         }

         if (text.length() > 0) {
            // A trailing run of matching characters becomes its own literal span.
            if (CharClass.matches(text.charAt(text.length() - 1))) {
               // A non-matching character is always found here, because either the text never
               // started with a match or the prefix strip left it starting at a non-matching one,
               // so head is never left empty.
               for (int position = StringUtils.lastIndex(text); -1 < position; --position) {
                  if (!CharClass.matches(text.charAt(position))) {
                     head = text.substring(0, position + 1);
                     break;
                  }
               }

               builder.add(new TextSpan(head));

               for (int position = StringUtils.lastIndex(text); -1 < position; --position) {
                  if (!CharClass.matches(text.charAt(position))) {
                     text = text.substring(position + 1);
                     break;
                  }
               }

               List suffixSpans = Collections.singletonList(new LiteralSpan(text));
               builder.add(new SpanGroup(suffixSpans));
            } else {
               builder.add(new TextSpan(text));
            }
         }

         // Example with M for characters CharClass accepts and t for others: "MMttM" gives a
         // literal group "MM", a text span "tt" and a literal group "M", while "tt" alone gives
         // one text span.
         segments = ListBuilders.build(builder);
      }

      NoOpFunction empty = NoOpFunction.INSTANCE;
      return new ParserStructure(segments, empty);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ConstantFormatStructure(");
      String text = this.text;
      return Formatter.appendWithSuffix(builder, text, ')');
   }
}
