/*
 * Represents a generic type as a java.lang.reflect.ParameterizedType, built from a raw class, an
 * optional owner type and a list of type arguments. equals and hashCode both use all three parts.
 * getTypeName, which toString also uses, renders the owner, the raw name and the arguments into
 * one string.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType, Type {
    public final Type[] actualTypeArguments;
    public final Class rawType;
    public final Type ownerType;

    public ParameterizedTypeImpl(Class type, Type owner, ArrayList<Type> typeArguments) {
        this.rawType = type;
        this.ownerType = owner;
        // toArray with an empty array allocates a new array of the list's size, so later changes
        // to the list do not reach this type.
        this.actualTypeArguments = (Type[]) typeArguments.toArray(new Type[0]);
    }

    /**
     * Accepts any ParameterizedType, not just this class, so it can equal one built elsewhere when
     * the raw type, owner and arguments all match.
     */
    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType parameterizedType = (ParameterizedType) object;
        Type otherRawType = parameterizedType.getRawType();
        Class clazz = this.rawType;
        if (!clazz.equals(otherRawType) ||
                !Equality.isEqual(this.ownerType, parameterizedType.getOwnerType()) ||
                !Arrays.equals(this.actualTypeArguments, parameterizedType.getActualTypeArguments())) {
            return false;
        }
        return true;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return this.actualTypeArguments;
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    /**
     * With owner Outer and raw class Inner, the result starts with the owner's name followed by
     * "$Inner". Without an owner it starts with the raw class name alone.
     */
    @Override
    public final String getTypeName() {
        StringBuilder sb = new StringBuilder();
        Class clazz = this.rawType;
        Type type = this.ownerType;
        if (type != null) {
            sb.append(Combiners.nameOf(type));
            sb.append("$");
            sb.append(clazz.getSimpleName());
        } else {
            sb.append(Combiners.nameOf(clazz));
        }
        Type[] typeArray = this.actualTypeArguments;
        // With zero arguments no brackets are written. Otherwise the arguments go to a helper
        // along with sb, "<", ">" and TypeNames.RENDERER.
        if (typeArray.length != 0) {
            kotlin.collections.oO0OOOO.oO0OoO0(typeArray, sb, "<", ">", TypeNames.RENDERER);
        }
        return sb.toString();
    }

    /**
     * XORs the hash of the argument array, the owner's hash (or 0 when there is no owner) and the
     * raw class's hash.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.actualTypeArguments) ^
                ((this.ownerType != null ? this.ownerType.hashCode() : 0) ^ this.rawType.hashCode());
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
