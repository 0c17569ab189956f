/*
 * Peels a serial descriptor down to the one it stands for, then sorts descriptors into the
 * TypeKind that picks how a value is written. resolveInline follows inline wrappers through their
 * single element, and structure descriptors through a binder looked up in the module, recursing
 * until neither applies. classifyKind calls it only for map keys.
 */
package unnamed;

public abstract class TypeUtils {
    public static final SerialDescriptor resolveInline(SerialDescriptor descriptor, Module module) {
        if (!Equality.areEqual(descriptor.getKind(), SerialKind.STRUCTURE.kind)) {
            if (descriptor.isInline()) {
                // An inline descriptor wraps exactly one value, so element 0 is its content; the
                // recursion unwraps nested wrappers.
                SerialDescriptor inner = descriptor.getElementDescriptor(0);
                return resolveInline(inner, module);
            }
            return descriptor;
        }
        ClassRef ref = DescriptorUtils.findClassRef(descriptor);
        SerialDescriptor inlineDescriptor = null;
        if (ref != null) {
            DefaultBinder binder = module.findBinder(ref, NoColors.DEFAULT);
            if (binder != null) {
                inlineDescriptor = binder.getDescriptor();
            }
        }
        // A structure with no class ref, or with no binder found, is returned as it came.
        if (inlineDescriptor == null) {
            return descriptor;
        }
        SerialDescriptor resolved = resolveInline(inlineDescriptor, module);
        return resolved != null ? resolved : descriptor;
    }

    public static final TypeKind classifyKind(TypeContext context, SerialDescriptor descriptor) {
        SerialKind kind = descriptor.getKind();
        if (kind instanceof PolymorphicKind) {
            return TypeKind.POLY_OBJ;
        }
        if (Equality.areEqual(kind, CollectionKind.LIST.kind)) {
            return TypeKind.LIST;
        }
        if (!Equality.areEqual(kind, CollectionKind.MAP.kind)) {
            return TypeKind.OBJ;
        }
        SerialDescriptor keyDescriptor = resolveInline(descriptor.getElementDescriptor(0), context.module);
        SerialKind keyKind = keyDescriptor.getKind();
        if (keyKind instanceof PrimitiveKind || Equality.areEqual(keyKind, SerialKind.ENUM.kind)) {
            return TypeKind.MAP;
        }
        // A map whose key is neither primitive nor enum is rejected unless lenient is set, in
        // which case it is written as a list instead.
        if (!context.settings.lenient) {
            throw Errors.unsupported(keyDescriptor);
        }
        return TypeKind.LIST;
    }
}
