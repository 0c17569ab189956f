/*
 * Holds a pending flag and a BooleanReader for the descriptor, wired to a bound reference to this
 * object's readIfAbsent(SerialDescriptor, int).
 */
package unnamed;

public final class ElementReadMarker {
    public boolean pending;
    public final BooleanReader descriptorReader;

    public ElementReadMarker(SerialDescriptor serialDescriptor) {
        this.descriptorReader = new BooleanReader(serialDescriptor, new FunctionReference(2, this, ElementReadMarker.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 1));
    }
}
