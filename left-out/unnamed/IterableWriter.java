/*
 * Writes a collection by handing each element, in iteration or index order, to elementWriter with
 * the same emitter; kind 0 treats the value as an Iterable, and any other kind treats it as an
 * array.
 */
package unnamed;

import java.lang.reflect.Array;

public final class IterableWriter extends ValueWriter {

    public final int kind;
    public final ValueWriter elementWriter;

    public IterableWriter(ValueWriter elementWriter, int kind) {
        this.kind = kind;
        this.elementWriter = elementWriter;
    }

    @Override
    public final void writeValue(Emitter emitter, Object value) {

        switch (kind) {
            case 0: {
                Iterable iterable = (Iterable) value;
                // A null value writes nothing, but null elements are still passed to
                // elementWriter.
                if (iterable != null) {
                    for (Object element : iterable) {
                        elementWriter.writeValue(emitter, element);
                    }
                }
            }
            break;
            default: {
                if (value != null) {
                    // Array.getLength and Array.get also accept primitive arrays, and Array.get
                    // boxes each element it returns.
                    int length = Array.getLength(value);
                    for (int index = 0; index < length; index++) {
                        elementWriter.writeValue(emitter, Array.get(value, index));
                    }
                }

            }
        }


    }
}
