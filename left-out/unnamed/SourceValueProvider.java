/*
 * Producer that returns one of three descriptor-related values of its SerialDescriptorBuilder,
 * chosen by kind.
 */
package unnamed;

import java.util.ArrayList;

public final class SourceValueProvider implements Producer {

    public final int kind;
    public final SerialDescriptorBuilder owner;

    public SourceValueProvider(SerialDescriptorBuilder serialDescriptorBuilder, int kind) {
        this.kind = kind;
        this.owner = serialDescriptorBuilder;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the serializer provider's child serializers, or CoroutineUtils.EMPTY when
        // there is no provider.
        switch (this.kind) {
            case 0:
                SerializerProvider generatedSerializer = this.owner.serializerProvider;
                return generatedSerializer != null ? generatedSerializer.childSerializers() : CoroutineUtils.EMPTY;
            case 1:
                SerializerProvider generatedSerializer2 = this.owner.serializerProvider;
                ArrayList arrayList = null;
                // Kind 1 maps each type-parameter serializer to its descriptor. With no provider,
                // a null list goes to DescriptorArrays.fromList.
                if (generatedSerializer2 != null) {
                    DefaultBinder[] binders = generatedSerializer2.typeParameterSerializers();
                    ArrayList arrayList2 = new ArrayList(binders.length);
                    for (DefaultBinder defaultBinder : binders) {
                        arrayList2.add(defaultBinder.descriptor());
                    }
                    arrayList = arrayList2;
                }
                return DescriptorArrays.fromList(arrayList);
            default:
                // Every other kind reads the owner's lazy descriptor nodes and hands them, with
                // the owner, to CoroutineUtils.describeTypes.
                SerialDescriptorBuilder serialDescriptorBuilder = this.owner;
                return CoroutineUtils.describeTypes(serialDescriptorBuilder, (DescriptorNode[]) ((LazyRef) serialDescriptorBuilder.lazyDescriptors).getValue());
        }
    }
}
