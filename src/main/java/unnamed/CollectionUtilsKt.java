/*
 * Provides collection helpers. joinToString renders a List between a prefix and a postfix, with a
 * separator and an optional transform, and each bit set in mask switches one argument to its
 * default. The two throw helpers raise NoSuchElementException or UnsupportedOperationException
 * with the given message.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class CollectionUtilsKt {
    // Set bits in mask pick defaults: 1 separator ", ", 2 empty prefix, 4 empty postfix, 0x20 no transform
    public static String joinToString(List list, String separator, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        String postfix = "";
        // When bit 2 is clear the prefix is "[", a newline and a tab, and when bit 4 is clear the
        // postfix is a newline and "]". For example, mask 1 on ["a", "b"] with no transform gives
        // "[", newline, tab, "a, b", newline, "]".
        String prefix = (mask & 2) != 0 ? "" : "[\n\t";
        if ((mask & 4) == 0) {
            postfix = "\n]";
        }
        if ((mask & 0x20) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) prefix);
        int size = list.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            Object element = list.get(i);
            boolean isText = true;
            // The separator goes before every element except the first, so an empty list yields
            // only the prefix followed by the postfix.
            if (++count > 1) {
                builder.append((CharSequence) separator);
            }
            if (transform != null) {
                builder.append((CharSequence) transform.invoke(element));
            } else {
                // Without a transform, null counts as text, and appending a null CharSequence to a
                // StringBuilder adds the four characters null. A Character is appended as one
                // char; any other object goes through toString().
                if (element != null) {
                    isText = element instanceof CharSequence;
                }
                if (isText) {
                    builder.append((CharSequence) element);
                } else if (element instanceof Character) {
                    builder.append(((Character) element).charValue());
                } else {
                    builder.append((CharSequence) element.toString());
                }
            }
        }
        builder.append((CharSequence) postfix);
        return builder.toString();
    }

    public static final Void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static final void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }
}
